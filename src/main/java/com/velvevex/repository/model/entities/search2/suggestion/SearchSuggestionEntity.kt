/*
 * Wraps the suggestion response: an optional "ohres" array of Result groups, null when absent.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionEntity(
        @Json(name = "ohres") val results: List<Result>? = null
)
