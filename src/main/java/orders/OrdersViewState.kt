/*
 * Pairs a possibly null, untyped orders list with the selected status filter.
 */
package orders

import app.order.OrderStatusFilter

data class OrdersViewState(
    val orders: List<*>?,
    val selectedStatus: OrderStatusFilter?
)
