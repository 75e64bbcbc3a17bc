/*
 * Describes one coupon choice with an id, a title and a selected flag, all optional and null when
 * absent.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponItemEntity(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "ttl")
    val title: String? = null,
    @Json(name = "isSelected")
    val isSelected: Boolean? = null
)
