/*
 * Navigation target for a widget, read from JSON. urlLink alone has a default, so input without
 * that key yields null for it.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetNavigationResponse(
    @Json(name = "deepLink") val deepLink: String?,
    @Json(name = "landingTitle") val landingTitle: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "urlLink") val urlLink: String? = null
)
