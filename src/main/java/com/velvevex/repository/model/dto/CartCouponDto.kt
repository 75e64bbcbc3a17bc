package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required: the coupon id and the store it is used in.
 */
@JsonClass(generateAdapter = true)
data class CartCouponDto(
    @Json(name = "cid") val cid: String,
    @Json(name = "storeId") val storeId: String
)
