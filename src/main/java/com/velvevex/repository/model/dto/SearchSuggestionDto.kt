/*
 * Pairs a search term with a storeId; neither may be null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionDto(val searchTerm: String, val storeId: String)
