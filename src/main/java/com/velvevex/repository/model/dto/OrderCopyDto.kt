/*
 * Moshi JSON body pairing an order id with a store id, both required.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCopyDto(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "storeId") val storeId: String
)
