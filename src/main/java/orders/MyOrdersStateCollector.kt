/*
 * Receives flow values and applies each one to the fragment's views, and observeType fixes which
 * kind of value an instance expects. Type 0 refills the order list, type 1 sets the overall screen
 * state, type 2 switches the bottom tab, and any other type clears the search box. An instance
 * collects one flow only. A value of the wrong type fails its cast with ClassCastException.
 */
package orders

import android.view.View
import androidx.core.view.isGone
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import orders.search.OrderSearchSummaryViewState
import app.order.Order
import app.ui.binding.FragmentMyOrdersMainBinding
import com.dorredor.statelayout.StateLayout
import ui.state.StateInfo
import app.ui.extensions.resetScroll
import com.velvevex.account.R
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import kotlinx.coroutines.flow.FlowCollector

class MyOrdersStateCollector(
    private val fragment: MyOrdersMainFragment,
    private val observeType: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (observeType) {
            0 -> (value as OrdersViewState)
                .let { state ->
                    val binding: FragmentMyOrdersMainBinding = fragment.binding
                    with(binding.recyclerView) {
                        // The list is hidden when orders is null or empty, and the state layout
                        // set by type 1 covers that case.
                        visibility = (if (state.orders.isNullOrEmpty()) View.GONE else View.VISIBLE)
                        // The recycler's adapter must already be a MyOrdersAdapter, such as the
                        // one built by type-0 MyOrdersAction, or this cast throws.
                        with(adapter as MyOrdersAdapter) {
                            // The list is fully replaced and fully rebound on every emission. A
                            // null orders list becomes an empty one.
                            items.clear()
                            @Suppress("UNCHECKED_CAST")
                            items.addAll(state.orders.orEmpty() as List<Order>)
                            notifyDataSetChanged()
                        }
                    }
                    // On page 1 the app bar is expanded without animation and the list scrolls
                    // back to the top. Later pages keep the scroll position. A null pagination
                    // changes neither.
                    fragment.viewModel.filterState.pagination?.let { pagination ->
                        if (pagination.currentPage == 1) {
                            binding.appBarBinding.appBar.setExpanded(true, false)
                            binding.recyclerView.resetScroll()
                        }
                    }
                    // The banner is hidden on the same condition that hides the list.
                    binding.orderBanner.isGone = state.orders.isNullOrEmpty()
                }

            1 -> (value as OrdersStatusViewState)
                .let { state ->
                    fragment.binding
                        .let { binding ->
                            val context = fragment.requireContext()
                            // The status type and orderCount choose the state together. For
                            // example, ContentStatus with orderCount 0 falls back to
                            // buildEmptyState, and InitialStatus with orders already loaded shows
                            // loading over the content. Any other status shows the content.
                            binding.stateLayout.setState(
                                when (state.status) {
                                    is InitialStatus ->
                                        if (state.ordersState.orderCount > 0) StateLayout.provideLoadingWithContentStateInfo()
                                        else StateLayout.provideLoadingStateInfo()

                                    is ContentStatus ->
                                        if (state.ordersState.orderCount > 0) StateLayout.provideContentStateInfo()
                                        else state.buildEmptyState(context)

                                    is ErrorResult ->
                                        StateInfo(
                                            R.drawable.ic_not_found,
                                            context.getString(R.string.state_error_title),
                                            context.getString(R.string.state_error_body),
                                            context.getString(R.string.state_error_button)
                                        )

                                    is EmptyStatus -> state.buildEmptyState(context)
                                    else -> StateLayout.provideContentStateInfo()
                                }
                            )
                        }
                }

            // If bottomNavigator is null, nothing happens.
            2 -> fragment.bottomNavigator?.selectTab(0)

            else -> if ((value as OrderSearchSummaryViewState).searchFilterQuery.isEmpty()) {
                // The box is cleared only when the query is empty. clear() empties the existing
                // editable text instead of replacing it.
                fragment.binding
                    .searchBoxView.binding.searchText.text?.clear()
            }
        }
    }
}
