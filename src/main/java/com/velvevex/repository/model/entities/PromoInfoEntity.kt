/*
 * Promo text with two required strings read from the JSON keys sDesc and lDesc.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoInfoEntity(
    @Json(name = "sDesc") val shortDescription: String,
    @Json(name = "lDesc") val longDescription: String
)
