/*
 * Runs one of the filter detail screen's actions, chosen by mode; modes 1 and 2 do the same thing,
 * sending the selection event and then popping the screen.
 */
package app.ui.filter

import com.telvonia.v2.plp.filterDetail.FilterDetailFragment
import app.util3.AppUiUtils

class FilterDetailCallback(
    val fragment: FilterDetailFragment,
    val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            // The !! throws when the parent has no primary navigation fragment.
            0 -> return fragment.requireParentFragment().childFragmentManager.primaryNavigationFragment!!
            1 -> {
                fragment.filterDetailViewModel.emitSelectionEvent()
                AppUiUtils.findNavController(fragment).popBackStack()
                return Unit
            }
            2 -> {
                fragment.filterDetailViewModel.emitSelectionEvent()
                AppUiUtils.findNavController(fragment).popBackStack()
                return Unit
            }
            else -> {
                // Every other mode clears all items.
                fragment.filterDetailViewModel.clearSelection()
                return Unit
            }
        }
    }
}
