/*
 * Immutable snapshot of the orders list's filters, pagination and order count; every default means
 * no filter applied and no page loaded.
 */
package orders

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import app.order.OrderStatusFilter

data class OrdersState(
    val interval: String = "",
    val pagination: WidgetPaginationResponse? = null,
    val searchFilter: String = "",
    val selectedStatusFilter: String = "",
    val orderCount: Int = 0,
    val statusFilterList: List<OrderStatusFilter> = emptyList()
) {
    companion object {
        @JvmField
        val EMPTY = OrdersState()
    }
}
