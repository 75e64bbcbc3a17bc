/*
 * Holds a badge's image URL, text and deeplink. All three are nullable with no defaults, so
 * callers must pass every one.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBadgeResponse(
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "deeplink")
    val deeplink: String?
)
