/*
 * Moshi-mapped banner record holding img, an optional url and param.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerEntity(
    val img: String,
    val url: String?,
    val param: String
)
