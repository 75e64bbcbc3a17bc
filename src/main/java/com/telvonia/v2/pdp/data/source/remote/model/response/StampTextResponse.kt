/*
 * Holds a stamp's text, text color, background color and deeplink as read from JSON; every field
 * is nullable and defaults to null when its key is absent.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampTextResponse(
    @Json(name = "text") val text: String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null
)
