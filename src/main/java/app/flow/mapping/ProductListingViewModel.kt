/*
 * Holds the listing screen's state flows and turns search and filter changes into new listing
 * requests. Both actions copy the request held in uiStateFlow, reset pageNumber to 1 and push the
 * copy through requestFlow with tryEmit. Neither action updates uiStateFlow itself. Each channel
 * event reaches a single collector.
 */
package app.flow.mapping

import androidx.lifecycle.ViewModel
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ProductListingViewModel : ViewModel() {

    val uiStateFlow = MutableStateFlow(ListingFilterViewState(emptyList(), null))
    val uiState = uiStateFlow.asStateFlow()

    val pageFlow = MutableStateFlow(0)
    val pageState = pageFlow.asStateFlow()

    val filterFlow = MutableStateFlow(emptyList<String>())
    val filterState = filterFlow.asStateFlow()

    /**
     * With no replay, tryEmit drops a request when nobody collects, and fails when the one extra
     * buffer slot is still full.
     */
    val requestFlow = MutableSharedFlow<ListingRequest?>(extraBufferCapacity = 1)
    val requestState = requestFlow.asSharedFlow()

    val eventChannel = Channel<ListingLoadType>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    val filterChannel = Channel<FilterGroupUiType>(Channel.BUFFERED)
    val filterEvents = filterChannel.receiveAsFlow()

    fun setSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            // An empty query emits nothing, and listingRequest must be non-null here or !! throws.
            requestFlow.tryEmit(uiStateFlow.value.listingRequest!!.copy(searchTerm = query, pageNumber = 1))
        }
    }

    // Replaces the filters of a group and emits a new request from page 1 when they changed.
    fun replaceFilterGroup(filterKey: String, newFilterList: List<String>) {

        val currentFilterList = uiStateFlow.value.listingRequest!!.filterList?.toMutableList()
            ?: mutableListOf()

        // Keys match by substring and the comparison is order-sensitive: for current [color:red,
        // size:M], key color and new [color:blue], the emitted list is [size:M, color:blue].
        val currentFilter = currentFilterList.filter { it.contains(filterKey) }

        if (!currentFilter.toTypedArray().contentEquals(newFilterList.toTypedArray())) {
            currentFilterList.removeAll { filterGroupName ->
                filterGroupName.contains(filterKey)
            }
            currentFilterList.addAll(newFilterList)
            requestFlow.tryEmit(uiStateFlow.value.listingRequest!!.copy(filterList = currentFilterList, pageNumber = 1))
        }
    }
}
