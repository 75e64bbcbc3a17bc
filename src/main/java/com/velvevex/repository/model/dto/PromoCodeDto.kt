/*
 * Carries a promo code and store id to Moshi; cartId defaults to null and can be reassigned.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeDto(
    @Json(name = "promoCode")
    val promoCode: String,

    @Json(name = "storeId")
    val storeId: String,

    var cartId: String? = null
)
