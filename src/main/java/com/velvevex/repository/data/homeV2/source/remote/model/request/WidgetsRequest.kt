/*
 * Request body for the widget list of one page; storeId may be null while page is required.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsRequest(
    @Json(name = "storeId")
    val storeIdErrorTest: String?,
    @Json(name = "page")
    val page: Int
)
