package com.telvonia.v2.plp

import com.velvevex.repository.domain.plp.model.Filters
import androidx.lifecycle.ViewModel
import app.ui.filter.FilterAttributeViewModel
import app.flow.mapping.ListingFilterViewState
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FilterSharedViewModel : ViewModel() {
    val _filterState = MutableStateFlow(ListingFilterViewState(emptyList(), null))
    val filterState: StateFlow<ListingFilterViewState> = _filterState.asStateFlow()

    val _selectionCount = MutableStateFlow(0)
    val selectionCount: StateFlow<Int> = _selectionCount.asStateFlow()

    val _filterListState = MutableStateFlow<List<SortingTypeItem>>(emptyList())
    val filterListState: StateFlow<List<SortingTypeItem>> = _filterListState.asStateFlow()

    /**
     * With no replay and one extra slot, tryEmit never suspends. With no collector the request is
     * dropped, and while one request waits unconsumed a further tryEmit returns false and that
     * request is lost.
     */
    private val _requestEvents = MutableSharedFlow<ListingRequest>(replay = 0, extraBufferCapacity = 1)
    val requestEventsFlow: SharedFlow<ListingRequest> = _requestEvents.asSharedFlow()


    /**
     * The filter screen's states: one whose request is not the listing's own (a value chosen or
     * cleared there) loads the listing with it.
     */
    val uiState = FlowCollector<ListingFilterViewState> { state ->
        state.listingRequest?.takeIf { it != _filterState.value.listingRequest }?.let { _requestEvents.tryEmit(it) }
    }

    private val _searchChannel = Channel<String>(Channel.BUFFERED)
    val searchFlow = _searchChannel.receiveAsFlow()


    /** The quick filter sheet's dismissal: the listing refreshes its filter badge. */
    val filterChannel = Channel<Unit>(Channel.BUFFERED)

    private val _navigationChannel = Channel<String>(Channel.BUFFERED)
    val navigationFlow = _navigationChannel.receiveAsFlow()


    /**
     * An empty query emits nothing. The search change restarts paging at offset 1, and the non-null
     * assertion throws if no listing request has been set yet.
     */
    fun updateSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            val currentRequest = _filterState.value.listingRequest!!
            val newRequest = currentRequest.copy(searchTerm = query, pageNumber = 1)
            _requestEvents.tryEmit(newRequest)
        }
    }

    fun updateRequestFilter(filterKey: String, newFilterList: List<String>) {
        val currentRequest = _filterState.value.listingRequest!!
        val currentFilterList = currentRequest.filterList?.toMutableList() ?: mutableListOf()

        // Matching is by prefix, so a key "size" also picks up entries of any key beginning with
        // "size". List equality is order-sensitive, so the same filters in another order still
        // emit.
        val existingFilters = currentFilterList.filter { it.startsWith(filterKey) }
        if (existingFilters == newFilterList) return

        currentFilterList.removeAll { it.startsWith(filterKey) }

        if (newFilterList.isNotEmpty()) {
            currentFilterList.addAll(newFilterList)
        }

        // A filter change always restarts paging at offset 1.
        val newRequest = _filterState.value.listingRequest!!.copy(pageNumber = 1, filterList = currentFilterList)
        _requestEvents.tryEmit(newRequest)
    }

    /** The values chosen on the filter detail screen replace that filter's entries in the request. */
    fun filter(filters: Filters, selectedIds: List<String>) = updateRequestFilter(filters.filterKey, selectedIds)

    /** The detail screen's Clear: the request drops that filter's entries. */
    fun clearFilter(filters: Filters) = updateRequestFilter(filters.filterKey, emptyList())

    /** The detail screen left with nothing chosen: the request drops its category filters. */
    fun clearFiltersWithCategory() = updateRequestFilter(FilterAttributeViewModel.KEY_CATEGORY, emptyList())

    /** A sort picked in the sorting sheet: the listing loads again from its first page in that order. */
    fun sortingClicked(item: SortingTypeItem) {
        _requestEvents.tryEmit(_filterState.value.listingRequest!!.copy(orderBy = item.key, pageNumber = 1))
    }
}
