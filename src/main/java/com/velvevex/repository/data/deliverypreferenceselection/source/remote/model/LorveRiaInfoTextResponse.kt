/*
 * Moshi-mapped pair of an image URL and a text, both nullable, so either may be missing from the
 * JSON.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The text property is var, so it can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class LorveRiaInfoTextResponse(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "text") var text: String?,
)
