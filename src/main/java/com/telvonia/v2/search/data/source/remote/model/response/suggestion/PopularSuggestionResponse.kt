package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.JsonClass

/**
 * All three fields default to null, so an empty object parses to an all-null response.
 */
@JsonClass(generateAdapter = true)
data class PopularSuggestionResponse(
    val title: String? = null,
    val items: List<PopularSuggestionItemResponse>? = null,
    val products: List<WidgetProductContentResponse>? = null,
)
