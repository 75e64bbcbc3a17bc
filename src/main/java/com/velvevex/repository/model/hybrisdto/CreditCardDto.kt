package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any key may be absent; paymentDetails is never null.
 */
@JsonClass(generateAdapter = true)
data class CreditCardDto(
    var cartId: String? = null,
    var paymentDetails: PaymentDetails = PaymentDetails(),
    var paymentMethod: String? = null,
    var phone: String? = null,
    var smsCode: String? = null,
    var smsId: String? = null,
    var storeId: String? = null,
    var threedSecure: Boolean? = null,
    var code: String? = null,
    var pickUpStore:String? = null
)
