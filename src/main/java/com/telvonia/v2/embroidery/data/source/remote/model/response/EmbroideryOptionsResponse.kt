/*
 * Holds the embroidery options payload: base character count, base and per-character prices,
 * areas, colours, fonts, description and currency. Each field is nullable.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class EmbroideryOptionsResponse(
    @Json(name = "baseCharCount") val baseCharCount: Int? = null,
    @Json(name = "basePrice") val basePrice: Double? = null,
    @Json(name = "charPrice") val charPrice: Double? = null,
    @Json(name = "data") val data: List<EmbroideryAreaResponse>? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "embroideryColors") val embroideryColors: List<EmbroideryColorResponse>? = null,
    @Json(name = "embroideryFonts") val embroideryFonts: List<EmbroideryFontResponse>? = null,
    @Json(name = "currency") val currency: String? = null
)
