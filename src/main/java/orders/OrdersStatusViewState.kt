package orders

import android.content.Context
import ui.state.StateInfo
import app.checkout.state.EmbroideryStatus

data class OrdersStatusViewState(
    val status: EmbroideryStatus,
    val isMarketSelected: Boolean,
    val ordersState: OrdersState
) {
    /**
     * Only isMarketSelected picks the image; the same image is used for both text sets.
     */
    fun buildEmptyState(context: Context): StateInfo {
        val imageResId = if (isMarketSelected) {
            2131231346
        } else {
            2131231341
        }

        // The first text set is used only when status, search and interval filters are all empty.
        // Pagination and orderCount are not considered.
        return if (ordersState.selectedStatusFilter.isEmpty() &&
            ordersState.searchFilter.isEmpty() &&
            ordersState.interval.isEmpty()
        ) {
            StateInfo(
                imageResId,
                context.getString(2131952637),
                context.getString(2131952636),
                context.getString(2131952635)
            )
        } else {
            StateInfo(
                imageResId,
                context.getString(2131952640),
                context.getString(2131952639),
                context.getString(2131952638)
            )
        }
    }
}
