/*
 * Holds the reward-points reply; Moshi maps JSON keys totalPrice and useablePrice to totalAmount
 * and usableAmount, and absent fields default to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRewardablePointResponse(
    @Json(name = "enableFullUsage")
    val enableFullUsage: Boolean? = null,
    @Json(name = "totalPrice")
    var totalAmount: PriceEntity? = null,
    @Json(name = "useablePrice")
    var usableAmount: PriceEntity? = null
)
