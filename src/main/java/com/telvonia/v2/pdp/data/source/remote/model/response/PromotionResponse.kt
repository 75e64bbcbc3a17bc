/*
 * Holds a promotion's deeplink, icon and text; each Json name equals its property name, and all
 * three default to null.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionResponse(
    @Json(name = "deeplink")
    val deeplink: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "text")
    val text: String? = null,
)
