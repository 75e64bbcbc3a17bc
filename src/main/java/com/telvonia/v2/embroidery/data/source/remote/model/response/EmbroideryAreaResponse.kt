/*
 * Describes one embroidery area parsed from JSON. Every field is nullable and is null when its key
 * is absent, so any of the five may be missing.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbroideryAreaResponse(
    @Json(name = "code") val code: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "maxCharCount") val maxCharCount: Int? = null,
    @Json(name = "position") val position: String? = null,
)
