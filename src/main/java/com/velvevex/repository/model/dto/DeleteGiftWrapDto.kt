package com.velvevex.repository.model.dto

import com.squareup.moshi.Json

/**
 * Holds an order ID and a store ID, each required under its own JSON key.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class DeleteGiftWrapDto(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "storeId") val storeId: String
)
