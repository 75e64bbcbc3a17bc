package app.dialog.list

import Bm.l_2
import androidx.lifecycle.c0_2
import im.a_2
import im.n_2
import im.r_2
import kotlinx.coroutines.channels.BufferOverflow

class ListSearchViewModel : c0_2() {
    val itemsState = r_2.c<List<Pair<Any?, String>>>(listOf())
    /**
     * Must be assigned before filter runs with an empty query, otherwise lateinit throws.
     */
    lateinit var originalList: List<Pair<Any?, String>>
    var query = ""

    /**
     * With SUSPEND, senders wait instead of dropping requests when the buffer is full.
     */
    val searchRequests = l_2.c<Pair<Any?, String>?>(
            0, 5, BufferOverflow.SUSPEND
    )
    val searchRequestFlow: a_2<Pair<Any?, String>?> = a_2(searchRequests)

    val clearRequests = l_2.c<Any?>(
            0, 5, BufferOverflow.SUSPEND
    )
    val clearRequestFlow = a_2(clearRequests)

    /**
     * Matching is a case-insensitive substring test on the label. Because a non-empty query
     * narrows the current results, going from "abc" to "ab" searches only the "abc" matches.
     */
    fun filter(query: String) {
        this.query = query
        // An empty query starts again from the full list, otherwise the current results are narrowed
        val list = when (query.length) {
            0 -> originalList
            else -> itemsState.value
        }

        itemsState.j(null, list.filter { item ->
            item.second.contains(query, true)
        })
    }

    val filteredItems = n_2(itemsState)
}
