package orders

import android.view.View
import androidx.core.view.isGone
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import orders.search.OrderSearchSummaryViewState
import app.ui.binding.FragmentMyOrdersMainBinding
import app.ui.extensions.resetScroll
import com.velvevex.account.R
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector per flow. observeType decides how each value is cast: 0 is the list state, 1 the
 * status view state, 2 ignores the value, and any other type is the search summary.
 */
class MyOrdersStateCollector(
    private val fragment: MyOrdersMainFragment,
    private val observeType: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (observeType) {
            0 -> (value as ThreeDViewModel)
                .let { state ->
                    val binding = fragment.requireBinding<FragmentMyOrdersMainBinding>()
                    with(binding.ordersList) {
                        // Null items are treated the same as an empty list: the list is hidden and
                        // the adapter is emptied.
                        visibility = (if (state.items.isNullOrEmpty()) View.GONE else View.VISIBLE)
                        with(adapter as MyOrdersAdapter) {
                            // The whole list is replaced and fully notified, with no diffing. The
                            // adapter must be a MyOrdersAdapter or the cast throws.
                            items.clear()
                            items.addAll(state.items.orEmpty())
                            notifyDataSetChanged()
                        }
                    }
                    // Only on page 1 is the loader expanded and the list scrolled to the top, so
                    // appending later pages does not move the user. A null pagination skips this
                    // step.
                    fragment.viewModel.filterState.pagination?.let { pagination ->
                        if (pagination.currentPage == 1) {
                            binding.pageLoader.setExpanded(true, false)
                            binding.ordersList.resetScroll()
                        }
                    }
                    // The banner is shown and hidden together with the list.
                    binding.orderBanner.isGone = state.items.isNullOrEmpty()
                }

            1 -> (value as OrdersStatusViewState)
                .let { state ->
                    fragment.requireBinding<FragmentMyOrdersMainBinding>()
                        .let { binding ->
                            val context = fragment.requireContext()
                            // A positive orderCount picks a different view during the initial and
                            // content states. Content with zero orders falls back to
                            // buildEmptyState. An error always shows the not-found image and error
                            // strings, whatever the count.
                            binding.stateView.c(
                                when (state.status) {
                                    is InitialStatus ->
                                        if (state.ordersState.orderCount > 0) C3.g_2.X()
                                        else C3.g_2.W()

                                    is ContentStatus ->
                                        if (state.ordersState.orderCount > 0) C3.g_2.V()
                                        else state.buildEmptyState(context)

                                    is ErrorResult ->
                                        A3.b_2(
                                            R.drawable.ic_not_found,
                                            context.getString(R.string.state_error_title),
                                            context.getString(R.string.state_error_body),
                                            context.getString(R.string.state_error_button)
                                        )

                                    is EmptyStatus -> state.buildEmptyState(context)
                                    else -> C3.g_2.V()
                                }
                            )
                        }
                }

            // Every emission selects tab 0, whatever its value.
            2 -> fragment.bottomNavigator?.selectTab(0)

            else -> if ((value as OrderSearchSummaryViewState).searchFilterQuery.isEmpty()) {
                fragment.requireBinding<FragmentMyOrdersMainBinding>()
                    .searchBar.input.editText.text?.clear()
            }
        }
    }
}
