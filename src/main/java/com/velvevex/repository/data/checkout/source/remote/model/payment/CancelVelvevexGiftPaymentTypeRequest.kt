/*
 * Request body with cart, store and payment type code, where the code travels under the JSON key
 * eventType; pickUpStore defaults to an empty string when omitted.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelVelvevexGiftPaymentTypeRequest(
    @Json(name = "cartId") val cartId: String,
    @Json(name = "eventType") val velvevexPaymentTypeCode: String,
    @Json(name = "storeId") val storeId: String,
    @Json(name = "pickUpStore") val pickUpStore: String? = "",
)
