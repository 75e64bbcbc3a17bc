/*
 * Describes one page of listing results as Moshi parses it. Every property is nullable with a null
 * default, so missing keys give null, and the JSON key pagination fills widgetPaginationResponse.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingResponse(
    @Json(name = "pagination")
    val widgetPaginationResponse: WidgetPaginationResponse? = null,

    @Json(name = "metaCategory")
    val metaCategory: ListingMetaCategoryResponse? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "count")
    val count: Int? = null,

    @Json(name = "sorting")
    val sorting: List<ListingSortingResponse>? = null,

    @Json(name = "filters")
    val filters: List<ListingFiltersResponse>? = null,

    @Json(name = "products")
    val products: List<WidgetProductContentResponse>? = null,
)
