/*
 * Wraps the coupon list read from the JSON key Coupons, which defaults to empty.
 */
package com.velvevex.repository.model.entities.account.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponResponse(
    @Json(name = "Coupons")
    val coupons: List<CouponItem>? = emptyList()
)
