/*
 * Holds the order list read from the JSON key "orders", which may not be null.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderMainEntity(
        @Json(name = "orders")
        val orders: List<Order>
)
