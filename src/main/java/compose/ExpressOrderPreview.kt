package compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.widget.WidgetData
import app.home.widget.WidgetExpressOrderInfo

/** The express order widget's state (WidgetBinder's kind 0): the widget it shows. */
class ExpressOrderViewState(val widget: WidgetData)

/**
 * The express order widget: its header's title and, for each of the user's express orders the
 * widget holds, the order's code and status, its delivery time range and address.
 */
@Composable
fun ExpressOrderPreview(state: ExpressOrderViewState) {
    val orders = state.widget.expressOrderInfoContents.orEmpty().filterIsInstance<WidgetExpressOrderInfo>()
    Column(Modifier.padding(16.dp)) {
        state.widget.widgetHeader?.title?.let { Text(it, fontWeight = FontWeight.Bold) }
        orders.forEach { order ->
            Text("${order.orderCode} · ${order.statusDisplay}", Modifier.padding(top = 8.dp))
            Text(order.expressDeliveryTimeRange)
            Text(order.expressDeliveryAddress)
        }
    }
}
