/*
 * Holds immutable display data for one express-delivery order, with every field required and
 * non-null.
 */
package app.home.widget

import com.velvevex.repository.model.enums.OrderStatus

data class WidgetExpressOrderInfo(
    val orderCode: String,
    val statusDisplay: String,
    val status: OrderStatus,
    val expressDeliveryTimeRange: String,
    val expressDeliveryAddress: String,
    val expressDeliveryDescription: String
)
