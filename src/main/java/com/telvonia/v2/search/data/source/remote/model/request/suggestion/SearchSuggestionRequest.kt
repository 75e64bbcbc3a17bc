package com.telvonia.v2.search.data.source.remote.model.request.suggestion

import com.squareup.moshi.JsonClass

/**
 * Serialized as searchTerm and storeId; neither may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class SearchSuggestionRequest(
    val searchTerm : String,
    val storeId : String
)
