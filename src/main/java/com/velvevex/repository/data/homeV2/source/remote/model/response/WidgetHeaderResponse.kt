/*
 * Widget header read from JSON: an optional title and an optional navigation target stored under
 * the key widgetNavigation.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetHeaderResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "widgetNavigation") val widgetNavigationResponse: WidgetNavigationResponse?
)
