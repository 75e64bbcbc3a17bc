/*
 * Holds one widget's content as read from JSON: an optional content-id string and optional lists
 * of banners, products and showcase product tags, each null when absent.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetContentResponse(
    @Json(name = "contentIds") val contentIds: String?,
    @Json(name = "banners") val banners: List<WidgetBannerContentResponse>?,
    @Json(name = "products") val products: List<WidgetProductContentResponse>?,
    @Json(name = "showcaseProducts") val showcaseProducts: List<WidgetProductTagResponse>?
)
