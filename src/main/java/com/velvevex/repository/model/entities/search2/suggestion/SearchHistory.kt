/*
 * Holds one past search query as a single required searchText string.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistory(@Json(name = "searchText") val searchText: String)
