/*
 * Describes one suggestion group: a required title and type code, plus optional categories, string
 * list, brands, products and search history, each defaulting to null when absent from JSON.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
        @Json(name = "cats") val categories: List<Category>? = null,
        @Json(name = "lst") val list: List<String>? = null,
        @Json(name = "brands") val brands: List<Brand>? = null,
        @Json(name = "ttl") val title: String,
        @Json(name = "product") val products: List<Product>? = null,
        val searchHistory: List<SearchHistory>? = null,
        @Json(name = "type") val type: Int
)
