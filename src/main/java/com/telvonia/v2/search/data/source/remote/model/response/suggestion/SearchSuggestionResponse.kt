/*
 * Pairs a list of search suggestion items with a list of product widgets. The @Json names equal
 * the property names, so the JSON keys match them exactly.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionResponse(
    @Json(name = "suggestions")
    val suggestions: List<SearchSuggestionItemResponse>?,
    @Json(name = "suggestionProducts")
    val suggestionProducts: List<WidgetProductContentResponse>?,
)
