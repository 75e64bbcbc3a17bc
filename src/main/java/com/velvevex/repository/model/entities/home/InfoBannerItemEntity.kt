/*
 * JSON model for one banner item: a text string and an image string.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBannerItemEntity(
    val txt: String,
    val img: String
)
