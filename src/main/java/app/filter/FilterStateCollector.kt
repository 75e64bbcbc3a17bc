/*
 * Flow collector for the filter main screen that handles each emitted value in a way chosen by
 * type.
 */
package app.filter

import app.checkout.state.ContentStatus
import app.flow.mapping.ListingFilterViewState
import com.telvonia.v2.R
import com.telvonia.v2.plp.filterMain.FilterMainFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FilterStateCollector(
  private val fragment: FilterMainFragment,
  private val type: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (type) {
      // Ignores the emitted value and shows the view model's current page state as the item count
      // text.
      0 -> {
        val productCount = fragment.plpViewModel.pageState.value
        val binding = fragment.binding
        binding.itemCountText.text = fragment.getString(R.string.listing_item_count, productCount.toString())
      }
      else -> {
        // Expects a ListingFilterViewState, so any other value throws ClassCastException. The
        // state becomes ContentStatus with its filters and the default category from the
        // arguments. The selected category is empty when the request or its category id is null.
        val result = value as ListingFilterViewState
        val viewModel = fragment.viewModel
        val list = result.filters
        val args = fragment.args
        val categoryId = result.listingRequest?.categoryId
        viewModel.viewState.update {
          it.copy(
            status = ContentStatus,
            filterList = list,
            defaultCategoryId = args.defaultCategoryId,
            selectedCategoryId = categoryId ?: ""
          )
        }
      }
    }
  }
}
