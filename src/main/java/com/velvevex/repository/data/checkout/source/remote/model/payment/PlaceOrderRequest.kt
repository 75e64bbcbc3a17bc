/*
 * Holds the mutable request body for placing an order, with @Json fixing each key name, including
 * paymentDetails for the nested PaymentDetailsRequest; code defaults to creditcard-global, and
 * every other property defaults to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceOrderRequest (
    @Json(name = "cartId") var cartId: String? = null,
    @Json(name = "storeId") var storeId: String? = null,
    @Json(name = "paymentDetails") var paymentDetailsRequest: PaymentDetailsRequest? = null,
    @Json(name = "paymentMethod") var paymentMethod: String? = null,
    @Json(name = "threedSecure") var threedSecure: Boolean? = null,
    @Json(name = "code") var code: String? = "creditcard-global",
    @Json(name = "pickUpStore") var pickUpStore: String? = null,
    @Json(name = "mpServiceResultCode") var mpServiceResultCode: String? = null,
)
