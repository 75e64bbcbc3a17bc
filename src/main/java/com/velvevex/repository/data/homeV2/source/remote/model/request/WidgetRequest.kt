/*
 * Request body for one widget's content, with the store, content ids and position as required
 * strings.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetRequest(
    @Json(name = "storeId")
    val storeId: String,

    @Json(name = "contentIds")
    val contentIds: String,

    @Json(name = "position")
    val position: String
)
