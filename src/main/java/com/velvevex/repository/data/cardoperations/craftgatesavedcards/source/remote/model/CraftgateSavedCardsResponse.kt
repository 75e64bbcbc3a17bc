/*
 * Holds the saved-card list response, with three JSON keys mapped to different property names.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only closed and lidioPassContentList have defaults; a missing result or cardList becomes null.
 */
@JsonClass(generateAdapter = true)
data class CraftgateSavedCardsResponse(
        @Json(name = "result")
        var result: String?,

        @Json(name = "cardList")
        var savedCards: List<CraftgateSavedCardResponse>?,

        @Json(name = "closed")
        var isMobilExpressClosed: Boolean? = false,

        @Json(name = "lidioPassContentList")
        val craftgateSavedCardInfoResponse: CraftgateSavedCardInfoResponse? = null
)
