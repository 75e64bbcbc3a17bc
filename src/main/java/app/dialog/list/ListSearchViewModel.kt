package app.dialog.list

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ListSearchViewModel : ViewModel() {
    val itemsState = MutableStateFlow<List<Pair<Any?, String>>>(listOf())
    /**
     * Must be assigned before filter runs, otherwise lateinit throws.
     */
    lateinit var originalList: List<Pair<Any?, String>>
    var query = ""

    /**
     * With SUSPEND, senders wait instead of dropping requests when the buffer is full.
     */
    val searchRequests = MutableSharedFlow<Pair<Any?, String>?>(
            0, 5, BufferOverflow.SUSPEND
    )
    val searchRequestFlow: SharedFlow<Pair<Any?, String>?> = searchRequests.asSharedFlow()

    val clearRequests = MutableSharedFlow<Any?>(
            0, 5, BufferOverflow.SUSPEND
    )
    val clearRequestFlow = clearRequests.asSharedFlow()

    /**
     * Matching is a case-insensitive substring test on the label. Every query searches the
     * full list, so going from "abc" to "ab" finds all "ab" matches.
     */
    fun filter(query: String) {
        this.query = query
        // Every query is matched against the full list
        itemsState.value = originalList.filter { item ->
            item.second.contains(query, true)
        }
    }

    val filteredItems = itemsState.asStateFlow()
}
