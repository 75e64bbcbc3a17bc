/*
 * Turns one listing-screen callback into either navigation or a filter update, picked by kind. It
 * reads the fragment's view models and nav controller each time it is invoked.
 */
package app.flow.mapping

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.telvonia.R
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.plp.ListingFragment
import navigation.EventDispatcher

/**
 * Click and filter callbacks of [ListingFragment], chosen by [kind].
 */
class ListingClickHandler(
    private val fragment: ListingFragment,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The argument is unused for kinds 0 and 3 and for the default. Kinds 1 and 2 need a Filters
     * and throw ClassCastException for anything else.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                EventDispatcher.dispatch(
                    fragment.findNavController(), ListingToFilterMainAction(fragment.listingViewModel.listingArgs.categoryId)
                )
            }
            1 -> {
                val filters = arg as Filters
                val sortingViewModel = fragment.filterSharedViewModel
                fragment.listingViewModel
                // Only the values of selected detail items are sent. A null detailItems sends an
                // empty list for that filterKey.
                val selected = filters.detailItems
                    ?.filter { it.selected }
                    ?.map { it.value }
                    ?: emptyList()
                sortingViewModel.updateRequestFilter(
                    filters.filterKey,
                    selected
                )
            }
            2 -> {
                val filters = arg as Filters
                // Marks the filter selected, then opens the quick-filter screen with the same
                // Filters.
                fragment.listingViewModel.updateFilterSelection(filters.filterKey, true)
                EventDispatcher.dispatch(
                    fragment.findNavController(), ListingToQuickFilterAction(filters)
                )
            }
            3 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // Any kind other than 0 to 3 opens the sorting dialog.
                EventDispatcher.dispatch(fragment.findNavController(), ActionOnlyNavDirections(R.id.action_listingFragment_to_sortingBottomDialogFragment))
            }
        }
        // Always returns Unit.
        return Unit
    }
}
