/*
 * Campaign detail: image URL, text, video URL and title, each optional and null when its JSON key
 * is missing.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDetailEntity(
    @Json(name = "img")
    val imgUrl: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "videoUrl")
    val videoUrl: String? = null,
    @Json(name = "title")
    val title: String? = null,
)
