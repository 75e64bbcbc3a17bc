/*
 * Describes the JSON body that sets a cart's payment method, with the payment type sent under the
 * key code and pickUpStore defaulting to an empty string.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSetPaymentMethodRequest(

    @Json(name = "cartId")
    val cartId: String,

    @Json(name = "code")
    val paymentTypeCode: String,

    @Json(name = "storeId")
    val storeId: String,

    @Json(name = "pickUpStore")
    val pickUpStore: String? = ""

)
