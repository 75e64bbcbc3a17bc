/*
 * Describes one cart promotion read from JSON: a required title (key ttl) and selection flag, plus
 * an optional promo code and item list.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionEntity(
    @Json(name = "ttl")
    val title: String,
    @Json(name = "promoCode")
    val promoCode: String?,
    @Json(name = "isSelected")
    val isSelected: Boolean,
    @Json(name = "promotionLists")
    val promotionLists: List<PromotionListItemEntity>?
)
