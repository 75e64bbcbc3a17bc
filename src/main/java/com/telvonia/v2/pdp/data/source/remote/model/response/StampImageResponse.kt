/*
 * Moshi-mapped optional image URL and deeplink strings, each null when missing from the JSON.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampImageResponse(
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null
)
