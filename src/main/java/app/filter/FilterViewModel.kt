package app.filter

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.flow.mapping.ListingFilterViewState
import com.velvevex.repository.domain.plp.model.Filters
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The filter screen's (FilterMainFragment's) view model: the listing's filters as the server last
 * gave them (the fragment hands the listing's filter state in) and the listing request that the
 * values chosen here make; the fragment passes each state on to the listing, which loads the
 * request when it is not its own. Close and apply take the screen back to the listing.
 */
class FilterViewModel : ViewModel() {

    val uiState = MutableStateFlow(ListingFilterViewState(emptyList(), null))

    /** Where the screen goes: a filter's detail, or null for back to the listing. */
    val navigation = Channel<NavDirections?>(Channel.BUFFERED)

    /** A filter row's tap: its detail screen, with the filter. */
    fun onClickFilterDetail(item: Filters) {
        navigation.trySend(FilterMainToFilterDetailAction(item))
    }

    /** A switch row's tap turns its values on or off, as the listing bar's toggle does. */
    fun onSelectFilterItem(item: Filters) {
        val toggled = item.copy(selected = !item.selected, detailItems = item.detailItems?.map { it.copy(selected = !item.selected) }?.toMutableList())
        choose(uiState.value.filterItemList.map { if (it.filterKey == item.filterKey) toggled else it })
    }

    fun onApplyClick() {
        navigation.trySend(null)
    }

    fun onClose() {
        navigation.trySend(null)
    }

    /** Clear: no value chosen under any filter. */
    fun onClearClick() {
        choose(uiState.value.filterItemList.map { filter -> filter.copy(selected = false, detailItems = filter.detailItems?.map { it.copy(selected = false) }?.toMutableList()) })
    }

    /** The request of these filters: the chosen values of every filter but the category, from the first page. */
    private fun choose(filters: List<Filters>) {
        val chosen = filters.filter { it.filterKey != "category" }.flatMap { filter -> filter.detailItems.orEmpty().filter { it.selected }.map { it.value } }
        uiState.update { it.copy(filterItemList = filters, listingRequest = it.listingRequest?.copy(filterList = chosen, pageNumber = 1)) }
    }
}
