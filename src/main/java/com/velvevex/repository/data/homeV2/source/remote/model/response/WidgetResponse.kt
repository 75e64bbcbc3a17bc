/*
 * Holds one home-screen widget as read from JSON. Every property is optional and defaults to null,
 * except widgetType, which defaults to -1. The @Json annotations link wire keys to properties, and
 * two of them differ: viewProperties maps to widgetViewProperties and widgetHeader maps to
 * widgetHeaderResponse.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through WidgetResponseJsonAdapter, which records which keys
 * were present so that absent keys keep the defaults declared here.
 */
@JsonClass(generateAdapter = true)
data class WidgetResponse(
    @Json(name = "contentIds") val contentIds: String? = null,
    @Json(name = "recommendationId") val recommendationId: Int? = null,
    @Json(name = "recommendationType") val recommendationType: Int? = null,
    @Json(name = "position") val position: String? = null,
    @Json(name = "viewProperties") val widgetViewProperties: WidgetViewProperties? = null,
    @Json(name = "widgetHeader") val widgetHeaderResponse: WidgetHeaderResponse? = null,
    @Json(name = "showAllWidgetContentNavigation") val showAllWidgetContentNavigation: WidgetNavigationResponse? = null,
    @Json(name = "widgetType") val widgetType: Int? = -1,
    @Json(name = "banners") val banners: List<WidgetBannerContentResponse>? = null,
    @Json(name = "products") val products: List<WidgetProductContentResponse>? = null,
    @Json(name = "showcaseProductTags") val showcaseProductTags: List<WidgetProductTagResponse>? = null
)
