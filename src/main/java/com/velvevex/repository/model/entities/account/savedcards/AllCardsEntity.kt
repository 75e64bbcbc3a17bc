/*
 * Holds a result string, a SavedCardEntity list, the JSON "closed" flag as isMobilExpressClosed
 * and a lidioPassContentList, all nullable, with isMobilExpressClosed defaulting to false when
 * absent.
 */
package com.velvevex.repository.model.entities.account.savedcards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCardsEntity(
    @Json(name = "result") var result: String?,
    @Json(name = "cardList") var cardList: List<SavedCardEntity>?,
    @Json(name = "closed") var isMobilExpressClosed: Boolean? = false,
    @Json(name = "lidioPassContentList") val lidioPassContentList: LidioPassContentList? = null
)
