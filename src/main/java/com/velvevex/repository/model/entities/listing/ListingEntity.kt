/*
 * Holds one listing response: item and page counts kept as strings, a title, filter groups,
 * products and an optional meta category, all read from short JSON keys.
 */
package com.velvevex.repository.model.entities.listing

import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingEntity(
    @Json(name = "iCt")
    val itemCount: String,
    @Json(name = "pgCt")
    val pageCount: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "fltr")
    val filter: List<FilterItemEntity>,
    @Json(name = "prds")
    val products: List<ProductItemEntity>,
    @Json(name = "metaCategory")
    val metaCategory: MetaCategoryEntity?
)
