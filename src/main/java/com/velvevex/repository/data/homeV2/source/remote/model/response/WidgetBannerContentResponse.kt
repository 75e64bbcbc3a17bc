package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO – Banner içerik modeli
 * JSON:
 * {
 *   "title": "...",
 *   "imageUrl": "...",
 *   "navigation": { ... },
 *   "contentId": "...",
 *   "name": "..."
 * }
 */
@JsonClass(generateAdapter = true)
data class WidgetBannerContentResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "navigation") val navigation: WidgetNavigationResponse?,
    @Json(name = "contentId") val contentId: String = "",
    @Json(name = "name") val name: String = "",
)
