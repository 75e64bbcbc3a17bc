/*
 * Holds price fields as optional Strings, each mapped from a short JSON key, and asks Moshi for a
 * generated adapter.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "crc")
    val priceCurrency: String?,
    @Json(name = "discRate")
    val discountRate: String?,
    @Json(name = "oldPrc")
    val oldPrice: String?,
    @Json(name = "prc")
    val price: String?
)
