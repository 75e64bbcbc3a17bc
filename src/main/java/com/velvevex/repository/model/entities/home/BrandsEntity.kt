/*
 * Moshi model wrapping a required, non-null list of banner entities.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsEntity(
    val banners: List<BannerItemEntity>
)
