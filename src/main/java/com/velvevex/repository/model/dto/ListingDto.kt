/*
 * Holds the criteria for a product listing request: category, filters, price bounds, manufacturer,
 * sort order, page, search term, store and an optional search source. Prices and page number are
 * kept as strings. The class can be passed as a Parcelable and is mapped to JSON with Moshi under
 * the names given.
 */
package com.velvevex.repository.model.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Only searchSource has a default, so every other constructor argument is required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ListingDto(
    @param:Json(name = "categoryId")
    var categoryId: String,
    @param:Json(name = "filterList")
    var filterList: List<String>,
    @param:Json(name = "maxPrice")
    val maxPrice: String,
    @param:Json(name = "manufacturer")
    val manufacturer: String,
    @param:Json(name = "minPrice")
    val minPrice: String,
    @param:Json(name = "orderBy")
    var orderBy: String,
    @param:Json(name = "pageNumber")
    var pageNumber: String,
    @param:Json(name = "searchTerm")
    val searchTerm: String,
    @param:Json(name = "storeId")
    var storeId: String,
    @param:Json(name = "searchSource")
    var searchSource: String? = null,
) : Parcelable
