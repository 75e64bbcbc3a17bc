/*
 * Builds the image and texts shown when the orders list is empty, choosing them from the market
 * flag and the active filters.
 */
package orders

import android.content.Context
import com.velvevex.account.R
import ui.state.StateInfo
import app.checkout.state.EmbroideryStatus

data class OrdersStatusViewState(
    val status: EmbroideryStatus,
    val isMarketSelected: Boolean,
    val ordersState: OrdersState
) {
    fun buildEmptyState(context: Context): StateInfo {
        // The image depends only on isMarketSelected, so both text variants below share it.
        val imageResId = if (isMarketSelected) {
            R.drawable.ic_order_status_delivered
        } else {
            R.drawable.ic_order_status_default
        }

        // The plain empty texts are used only when status, search and interval are all empty. Any
        // one set, such as a search of "shoe", selects the filter-empty texts.
        return if (ordersState.selectedStatusFilter.isEmpty() &&
            ordersState.searchFilter.isEmpty() &&
            ordersState.interval.isEmpty()
        ) {
            StateInfo(
                imageResId,
                context.getString(R.string.orders_empty_title),
                context.getString(R.string.orders_empty_message),
                context.getString(R.string.orders_empty_button)
            )
        } else {
            StateInfo(
                imageResId,
                context.getString(R.string.orders_filter_empty_title),
                context.getString(R.string.orders_filter_empty_message),
                context.getString(R.string.orders_filter_empty_button)
            )
        }
    }
}
