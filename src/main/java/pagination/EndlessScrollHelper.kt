package pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list is scrolled down to its last item, as long as more pages
 * may be loaded. One list at a time: attaching again moves the helper to the new list.
 */
class EndlessScrollHelper {

    private var recyclerView: RecyclerView? = null
    private var listener: RecyclerView.OnScrollListener? = null

    fun attach(
        recyclerView: RecyclerView,
        lastVisibleItemPosition: () -> Int,
        onRequestNextPage: () -> Unit,
        shouldLoadMore: () -> Boolean,
    ) {
        detach()
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll can reach a new last item.
                if (dy <= 0) return
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                if (itemCount > 0 && lastVisibleItemPosition() >= itemCount - 1 && shouldLoadMore()) {
                    onRequestNextPage()
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.listener = scrollListener
    }

    /** Stops listening and lets go of the list, so the list's view can be freed. */
    fun detach() {
        listener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView = null
        listener = null
    }
}
