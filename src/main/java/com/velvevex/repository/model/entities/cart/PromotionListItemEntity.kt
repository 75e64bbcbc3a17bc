/*
 * One entry in a promotion's list; all three fields are nullable and default to null, so any key
 * may be absent.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListItemEntity(
    @Json(name = "promoCode")
    val promoCode: String? = null,
    @Json(name = "freeShipping")
    val freeShipping: Boolean? = null,
    @Json(name = "isSelected")
    val isSelected: Boolean? = null
)
