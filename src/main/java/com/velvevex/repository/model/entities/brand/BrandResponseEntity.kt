/*
 * Declares an immutable Moshi model holding a text field plus banner and brand lists.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandResponseEntity(
    val content: String,
    val banners: List<BannerEntity>,
    val brands: List<BrandEntity>
)
