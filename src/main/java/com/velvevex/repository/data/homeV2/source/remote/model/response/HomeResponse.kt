package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the home page (v6/pages): its widgets and where the page stands.
 */
@JsonClass(generateAdapter = true)
data class HomeResponse(
    @Json(name = "widgets") val widgets: List<WidgetResponse>?,
    @Json(name = "pagination") val widgetPaginationResponse: WidgetPaginationResponse?
)
