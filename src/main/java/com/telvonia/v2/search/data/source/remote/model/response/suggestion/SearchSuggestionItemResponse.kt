/*
 * Describes one search suggestion made of nullable strings. It has no defaults, so each value must
 * be passed explicitly.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionItemResponse(
    val name: String?,
    val deeplink: String?,
    val suggestionTypeText: String?,
)
