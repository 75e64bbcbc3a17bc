package app.flow.mapping

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.plp.filterMain.FilterMainAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs the listing's filters with the request they belong to; the request may be absent.
 */
data class ListingFilterViewState(
    val filterItemList: List<Filters>,
    val listingRequest: ListingRequest?
) {
    /** A value is chosen under some filter of the request. */
    val hasActiveFilter: Boolean
        get() = !listingRequest?.filterList.isNullOrEmpty()

    /** The filter screen's list shows these filters. */
    fun acceptMain(adapter: FilterMainAdapter) = adapter.submitList(filterItemList)

    /** The listing takes this state (FilterSharedViewModel.uiState). */
    suspend fun addTo(listing: FlowCollector<ListingFilterViewState>) = listing.emit(this)
}
