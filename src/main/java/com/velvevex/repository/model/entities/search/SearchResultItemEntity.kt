/*
 * Holds one search result as two required strings read from JSON keys searchingItemName and
 * categoryName.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultItemEntity(
    @Json(name = "searchingItemName")
    val actionUrl: String,

    @Json(name = "categoryName")
    val id: String
)
