/*
 * Holds one popular suggestion entry, where every property is a nullable string that defaults to
 * null.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularSuggestionItemResponse(
    val name: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val deepLink: String? = null,
)
