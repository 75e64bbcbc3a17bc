/*
 * Request body naming the saved card to delete by its token; the token is required.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CraftgateSavedCardDeleteRequest(
    @Json(name = "cardToken") val cardToken: String,
)
