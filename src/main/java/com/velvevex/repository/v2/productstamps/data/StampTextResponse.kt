/*
 * Text stamp with its text color, background color and deeplink from JSON. Every field is an
 * optional string that defaults to null.
 */
package com.velvevex.repository.v2.productstamps.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampTextResponse(
    @Json(name = "text") val text: String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null
)
