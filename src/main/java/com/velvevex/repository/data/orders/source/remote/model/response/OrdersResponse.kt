/*
 * Holds one page of orders with its pagination and its status filters; the filters arrive under
 * the JSON key statutes, not statusFilters.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersResponse(
    @Json(name = "pagination")
    val pagination: WidgetPaginationResponse? = null,
    @Json(name = "orders")
    val orders: List<OrderItemResponse>? = null,
    @Json(name = "statutes")
    val statusFilters: List<OrderStatusFiltersResponse>? = null
)
