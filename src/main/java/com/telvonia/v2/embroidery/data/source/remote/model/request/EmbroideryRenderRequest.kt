/*
 * Carries the render parameters posted to the render endpoint, and Moshi serialises it with
 * EmbroideryRenderRequestJsonAdapter; all five fields are required, non-null strings.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbroideryRenderRequest(
    @Json(name = "productId") val productId: String,
    @Json(name = "areaCode") val areaCode: String,
    @Json(name = "text") val text: String,
    @Json(name = "fontCode") val fontCode: String,
    @Json(name = "colorCode") val colorCode: String,
)
