/*
 * One page of orders: optional pagination, the order list and status filters.
 */
package app.order

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse

data class Orders(
    val pagination: WidgetPaginationResponse?,
    val orderList: List<Order>,
    val statusFilters: List<OrderStatusFilter>
)
