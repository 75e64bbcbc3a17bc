/*
 * Moshi model with two required strings, read from the JSON keys img and text.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCampaignEntity(
    @Json(name = "img") val imgUrl: String,
    @Json(name = "text") val text: String
)
