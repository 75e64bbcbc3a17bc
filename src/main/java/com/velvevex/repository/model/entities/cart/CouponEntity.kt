/*
 * Holds an optional list of cart coupons under couponsList, read and written by Moshi.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponEntity(
    @Json(name = "couponsList")
    var couponsList: List<CouponItemEntity>?
)
