/*
 * Holds one summary line whose title, amount and currency are all required and are read from ttl,
 * amt and crc.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryItemEntity(
    @Json(
        name = "ttl"
    )
    val title: String,
    @Json(name = "amt") val amount: String,
    @Json(name = "crc") val currency: String,
)
