/*
 * Carries shipping details from keys minPurc, rate, remAmt, txt and crc; every field, amounts
 * included, is a nullable String defaulting to null.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfoEntity(
    @Json(name = "minPurc")
    val minPurchase: String? = null,
    @Json(name = "rate")
    val rate: String? = null,
    @Json(name = "remAmt")
    val remAmt: String? = null,
    @Json(name = "txt")
    val text: String? = null,
    @Json(name = "crc")
    val crc: String? = null
)
