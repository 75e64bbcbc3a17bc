/*
 * Holds seven nullable string fields for a payment transfer request; every field defaults to null,
 * so any subset may be set.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTransferDto(
    var accountOwner: String? = null,
    var code: String? = null,
    var cartId: String? = null,
    var ownerIban: String? = null,
    var paymentMethod: String? = null,
    var storeId: String? = null,
    var pickUpStore: String? = null,
)
