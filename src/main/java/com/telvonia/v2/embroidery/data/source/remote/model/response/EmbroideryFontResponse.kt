/*
 * Holds one embroidery font from JSON, a code and a fontName, each null when its key is absent.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbroideryFontResponse(
    @Json(name = "code") val code: String? = null,
    @Json(name = "fontName") val fontName: String? = null,
)
