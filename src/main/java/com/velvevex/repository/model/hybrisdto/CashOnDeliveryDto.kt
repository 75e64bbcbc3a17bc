/*
 * Cash-on-delivery payment data for a cart; code defaults to "cashondelivery-cash" and pickUpStore
 * to null when they are not given.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashOnDeliveryDto(
    @Json(name = "cartId") val cartId: String,
    @Json(name = "paymentMethod") val paymentMethod: String,
    @Json(name = "storeId") val storeId: String,
    @Json(name = "code") val code: String = "cashondelivery-cash",
    @Json(name = "pickUpStore") val pickUpStore: String? = null,
)
