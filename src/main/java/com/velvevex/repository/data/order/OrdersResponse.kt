/*
 * Holds one page of orders with its pagination data; both properties are nullable and default to
 * null.
 */
package com.velvevex.repository.data.order

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersResponse(
    val pagination: WidgetPaginationResponse? = null,
    val orders: List<OrderResponse>? = null
)
