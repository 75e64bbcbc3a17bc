/*
 * Callback that runs when a filter is picked, with its behaviour chosen by type.
 */
package app.filter

import androidx.navigation.fragment.findNavController
import app.checkout.state.InitialStatus
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.plp.filterMain.FilterMainFragment
import kotlinx.coroutines.flow.update
import navigation.navigateSafely

class FilterResultFunction(
  private val fragment: FilterMainFragment,
  private val type: Int
) : (Filters) -> Unit {
  override fun invoke(selectedFilter: Filters) {
    when (type) {
      // Resets the screen status to InitialStatus, then applies the filter with the ids of its
      // selected detail items. A null detail list sends an empty id list.
      0 -> {
        fragment.viewModel.viewState.update { it.copy(status = InitialStatus) }

        val selectedIds = selectedFilter.detailItems
          ?.filter { it.selected }
          ?.map { it.id }
        fragment.plpViewModel.applyFilter(selectedFilter.id, selectedIds ?: emptyList())
      }
      else -> {
        val action = FilterMainToFilterDetailAction(selectedFilter)
        fragment.findNavController().navigateSafely(action)
      }
    }
  }
}
