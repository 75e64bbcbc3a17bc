package com.telvonia.v2.plp

import androidx.lifecycle.ViewModel
import bp.FilterSharedState
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FilterSharedViewModel : ViewModel() {
    private val _filterState = MutableStateFlow(FilterSharedState())
    val filterState: StateFlow<FilterSharedState> = _filterState.asStateFlow()

    private val _selectionCount = MutableStateFlow(0)
    val selectionCount: StateFlow<Int> = _selectionCount.asStateFlow()

    private val _filterListState = MutableStateFlow<List<String>>(emptyList())
    val filterListState: StateFlow<List<String>> = _filterListState.asStateFlow()

    /**
     * With no replay and one extra slot, tryEmit never suspends. With no collector the request is
     * dropped, and while one request waits unconsumed a further tryEmit returns false and that
     * request is lost.
     */
    private val _requestEvents = MutableSharedFlow<ListingRequest>(replay = 0, extraBufferCapacity = 1)
    val requestEventsFlow: SharedFlow<ListingRequest> = _requestEvents.asSharedFlow()


    private val _searchChannel = Channel<String>(Channel.BUFFERED)
    val searchFlow = _searchChannel.receiveAsFlow()


    private val _navigationChannel = Channel<String>(Channel.BUFFERED)
    val navigationFlow = _navigationChannel.receiveAsFlow()


    /**
     * An empty query emits nothing. The search change keeps the current offset, and the non-null
     * assertion throws if no listing request has been set yet.
     */
    fun updateSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            val currentRequest = _filterState.value.listingRequest!!
            val newRequest = currentRequest.copy(searchQuery = query)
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
        val newRequest = _filterState.value.listingRequest!!.copy(offset = 1, filterList = currentFilterList)
        _requestEvents.tryEmit(newRequest)
    }
}
