/*
 * Turns a no-argument call into one of three order-screen actions, chosen by actionType. Type 0
 * builds the order list adapter and gives it a type-2 MyOrdersResultHandler, so tapping a row
 * opens that order. Type 1 clears the search query, and any other type resets the filters. invoke
 * returns Any, so callers must cast the result to the type they expect.
 */
package orders

import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment

class MyOrdersAction(
    private val fragment: MyOrdersMainFragment,
    private val actionType: Int
) : () -> Any {
    override fun invoke(): Any =
        when (actionType) {
            0 -> MyOrdersAdapter(
                callbacks = MyOrdersResultHandler(
                    fragment = fragment,
                    actionType = 2
                )
            )

            1 -> {
                fragment.viewModel.updateSearchQuery(query = null)
                Unit
            }
            else -> {
                val vm = fragment.viewModel
                val filter = vm.filterState
                // The filters are reset and page 1 is fetched again only when at least one of the
                // three filters is non-empty. When all are empty, filterState is left unchanged
                // and no fetch is made.
                if (filter.selectedStatusFilter.isNotEmpty() || filter.searchFilter.isNotEmpty() || filter.interval.isNotEmpty()) {
                    vm.filterState = OrdersState()
                    vm.fetchOrders(1)
                }
                // Kept out: clearFiltersEvent is the order list's Compose filters' (orders/OrdersMainContent, which
                // can't be made to compile, see the README):
                // else {
                //     Kk.a_2.l(vm.clearFiltersEvent)
                // }
                Unit
            }
        }
}
