/*
 * Converts a raw orders response into the list screen's Orders inside a SuccessResult. Pagination
 * is copied through, absent strings become empty and absent numbers become zero.
 */
package com.velvevex.account.ui.myorders.main

import app.checkout.state.Result
import app.order.Order
import app.order.OrderStatusFilter
import app.order.OrderStatusInfo
import app.order.Orders
import combined.CombinedUseCase
import com.velvevex.repository.data.orders.source.remote.model.response.OrdersResponse
import result.SuccessResult

/**
 * Maps the server's order page to the list's [Orders]: missing texts become empty, a missing
 * count 0, and no status filter is chosen.
 */
class OrdersStateMapper(private val ordersUseCase: CombinedUseCase) {

    fun toUiModel(data: Any?): Result {
        // No type test guards the cast, so a null or non-OrdersResponse argument throws here
        // instead of giving an error Result.
        val response = data as OrdersResponse
        // An absent orders list maps to an empty list, so a page with no orders still gives a
        // SuccessResult. totalPriceEntity and location pass through as they are, possibly null.
        val orders = response.orders.orEmpty().map { o ->
            Order(o.orderCode ?: "", o.storeId ?: "", o.orderDate ?: "", o.orderItemCount ?: 0, o.displayCount ?: "",
                o.statusDetails.orEmpty().map { OrderStatusInfo(it.statusBarPercentage ?: 0.0, it.statusDescription ?: "", it.statusInfoForColour ?: "") },
                o.thumbnailUrl ?: "", o.totalPrice ?: "", o.status ?: "", o.totalPriceEntity, o.location, o.deliveryMode ?: "", o.pickUpPoint ?: "")
        }
        val filters = response.statusFilters.orEmpty().map { OrderStatusFilter(it.name ?: "", it.value ?: "", false) }
        return SuccessResult(Orders(response.pagination, orders, filters))
    }
}
