/*
 * Request body for the listing call, with each property serialized under the JSON name shown
 * beside it.
 */
package com.velvevex.repository.data.plp.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so an absent key falls back to null, or false for quickOrder; the
 * var properties can be reassigned after construction.
 */
@JsonClass(generateAdapter = true)
data class ListingRequest(
    @Json(name = "categoryId") var categoryId: String? = null,
    @Json(name = "quickOrder") val quickOrder: Boolean = false,
    @Json(name = "filterList") var filterList: List<String>? = null,
    @Json(name = "maxPrice") val maxPrice: String? = null,
    @Json(name = "manufacturer") val manufacturer: String? = null,
    @Json(name = "minPrice") val minPrice: String? = null,
    @Json(name = "orderBy") var orderBy: String? = null,
    @Json(name = "pageNumber") var pageNumber: Int? = null,
    @Json(name = "searchTerm") val searchTerm: String? = null,
    @Json(name = "storeId") var storeId: String? = null,
    @Json(name = "searchSource") var searchSource: String? = null,
    @Json(name = "plpUrl") var plpUrl: String? = null,
)
