package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

/**
 * Holds the banners of a three-banner home module.
 */
@JsonClass(generateAdapter = true)
data class ThreeBannerEntity(
    val threeBanners: List<BannerItemEntity>
)
