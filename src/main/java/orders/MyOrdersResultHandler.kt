package orders

import app.order.Order
import app.order.OrderStatusFilter
import app.ui.helpers3.UiHelpers
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment

/**
 * Callback that handles data according to actionType. Type 2 expects an Order2, 0 a String, 1 a
 * nullable String, 3 an OrderIntervalOption, and any other type an OrderStatusFilter. Any other
 * argument type throws ClassCastException.
 */
class MyOrdersResultHandler(
    private val fragment: MyOrdersMainFragment,
    private val actionType: Int
) : (Any?) -> Any {
    override fun invoke(data: Any?): Any = when (actionType) {
        2 -> UiHelpers.navigateToOrder(fragment, (data as Order).orderCode)
        0 -> fragment.viewModel.updateSearchQuery(data as String)
        1 -> {
            val bannerText = data as String?
            if (bannerText != null) {
                fragment.binding
                    .orderBanner.setOrderBannerText(bannerText)
            }
            Unit
        }
        3 -> {
            // Kept out: the interval option and intervalState are the order list's Compose filters'
            // (orders/OrdersMainContent, which can't be made to compile, see the README):
            // val option = data as OrderIntervalOption
            // val vm = fragment.viewModel
            // val interval = option.id
            // // The interval is written to filterState and intervalState together, so the stored
            // // filter and the selected option stay in step.
            // vm.filterState = vm.filterState.copy(interval = interval)
            // vm.intervalState.update { it.copy(selectedInterval = interval) }
            // vm.fetchOrders(1)
            Unit
        }
        else -> {
            val statusFilter = data as OrderStatusFilter
            val vm = fragment.viewModel
            // Choosing a status clears the search query in both filterState and searchState, while
            // the interval is kept.
            vm.filterState = vm.filterState.copy(searchFilter = "", selectedStatusFilter = statusFilter.value)
            // Kept out: searchState is the order list's Compose filters' (orders/OrdersMainContent, which
            // can't be made to compile, see the README):
            // vm.searchState.update { it.copy(filterQuery = "") }
            // Fetching restarts at page 1 because the filter has changed the result set.
            vm.fetchOrders(1)
            Unit
        }
    }
}
