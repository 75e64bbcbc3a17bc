package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property leftRate -> Horizontal position of the tag.
 * @property productId -> Product this tag belongs to.
 * @property topRate -> Vertical position of the tag.
 * */
@JsonClass(generateAdapter = true)
data class WidgetProductTagResponse(
    @Json(name = "leftRate") val leftRate: Int?,
    @Json(name = "productId") val productId: String?,
    @Json(name = "topRate") val topRate: Int?
)
