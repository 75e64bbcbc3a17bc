package com.velvevex.repository.domain.widgets

import com.velvevex.repository.data.order.OrderResponse
import com.velvevex.repository.data.order.OrdersResponse
import com.velvevex.repository.domain.order.OrderStatus
import app.home.widget.WidgetExpressOrderInfo

/**
 * Maps an `OrdersResponse` to the [WidgetExpressOrderInfo] rows shown by the
 * express order widget.
 *
 * Orders without a code are skipped. Unknown `status` codes fall back to
 * [OrderStatus.UNKNOWN].
 */
class ExpressOrderListMapper : (OrdersResponse?) -> List<WidgetExpressOrderInfo?> {
    override fun invoke(response: OrdersResponse?): List<WidgetExpressOrderInfo?> {
        // A null response or null orders list gives an empty list. mapNotNull drops skipped
        // orders, so no element is ever null.
        return response?.orders
            .orEmpty()
            .mapNotNull(::mapExpressOrder)
    }

    private fun mapExpressOrder(order: OrderResponse?): WidgetExpressOrderInfo? {
        // A missing code drops the whole order, while other missing text fields become empty
        // strings.
        val code = order?.code ?: return null
        val statusDisplay = order.statusDisplay.orEmpty()
        val expressDeliveryTimeRange = order.expressDeliveryTimeRange.orEmpty()
        // "<store name>, <district name>" when a store location is present
        val storeText = order.storeLocation?.let { storeLocation ->
            storeLocation.name.orEmpty().trim() + ", " + storeLocation.districtResponse?.name.orEmpty().trim()
        }.orEmpty()
        val expressDeliveryMessage = order.expressDeliveryMessage.orEmpty()
        val status = order.status
        // The first entry whose value equals status wins. No match gives UNKNOWN instead of
        // failing.
        val orderStatus = OrderStatus.entries.firstOrNull { it.value == status } ?: OrderStatus.UNKNOWN
        return WidgetExpressOrderInfo(
            code,
            statusDisplay,
            orderStatus,
            expressDeliveryTimeRange,
            storeText,
            expressDeliveryMessage,
        )
    }
}
