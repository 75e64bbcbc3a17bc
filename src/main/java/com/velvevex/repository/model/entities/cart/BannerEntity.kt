/*
 * Holds optional promo texts and a required list of banner items.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerEntity(
    val promoTextsList: List<PromoListItem>? = null,
    val bannerList: List<BannerItemEntity>
)
