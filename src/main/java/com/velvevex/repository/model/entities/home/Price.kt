/*
 * Holds one price entry decoded by Moshi. All five values are nullable strings, and the last three
 * default to null when their keys are absent.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "prc") val currentPrice: String?,
    @Json(name = "crc") val currentPriceCurrency: String?,
    @Json(name = "ttlItemPrc") val titleItemPrice: String? = null,
    @Json(name = "discRate") val discountRate: String? = null,
    @Json(name = "oldPrc") val oldPrice: String? = null,
)
