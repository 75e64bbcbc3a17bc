/*
 * Models one listing filter with its display data and its nested option entries from the JSON
 * response.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ListingFiltersResponse(
    @Json(name = "filterKey")
    val filterKey: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "selectionType")
    val selectionType: String? = null,
    @Json(name = "isQuickFilter")
    val isQuickFilter: Boolean? = null,
    @Json(name = "iconUrl")
    val iconUrl: String? = null,
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "selected")
    val selected: Boolean? = null,
    @Json(name = "items")
    val items: List<ListingFilterItemsResponse>? = null
)
