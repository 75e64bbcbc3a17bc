/*
 * A group of search results: the JSON keys title and src map to the title and the result list.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEntity(
    @Json(name = "title")
    val searchTitle: String,
    @Json(name = "src")
    val searchData: List<SearchResultItemEntity>
)
