package app.api

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.AdapterObserver
import kotlin.jvm.internal.FunctionReferenceImpl

class InfiniteScrollListener : RecyclerView.OnScrollListener() {

    var recyclerView: RecyclerView? = null
    var cellFinder: LinearLayoutManager? = null
    var onLoadMore: FunctionReferenceImpl? = null
    /**
     * Blocks repeat loads once one fires; onScrolled never sets it back to false.
     */
    var loadTriggered = false
    val threshold = 2
    var canLoadMore: () -> Boolean = { true }
    val adapterObserver = AdapterObserver(this, 2)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can trigger a load.
        if (!loadTriggered && dy > 0) {
            // attach() must run before any scroll, or this throws.
            val finder = cellFinder ?: error("LayoutManagerVisibleCellFinder must be provided via attach()")
            val lastVisibleItem = finder.findLastVisibleItemPosition()

            val countFinder = cellFinder ?: error("LayoutManagerVisibleCellFinder must be provided via attach()")
            val totalItemCount = countFinder.getItemCount()

            // With 20 items, last visible index 18 gives 18 + 2 >= 20 and loads; index 17 does
            // not.
            if ((lastVisibleItem + threshold) >= totalItemCount && canLoadMore()) {
                loadTriggered = true
                @Suppress("UNCHECKED_CAST")
                (onLoadMore as (() -> Any?)?)?.invoke()
            }
        }
    }

    fun attach(
        recyclerView: RecyclerView,
        cellFinder: LinearLayoutManager,
        onLoadMore: () -> Unit,
        canLoadMore: () -> Boolean,
    ) {
        this.recyclerView = recyclerView
        this.cellFinder = cellFinder
        // The cast requires a function reference; a plain lambda throws ClassCastException.
        this.onLoadMore = onLoadMore as FunctionReferenceImpl
        this.canLoadMore = canLoadMore
        recyclerView.addOnScrollListener(this)

        // The observer is registered only if the adapter is set before attach().
        recyclerView.adapter?.registerAdapterDataObserver(adapterObserver)
    }

    fun detach() {
        // Both removals go through recyclerView, so it is cleared last.
        recyclerView?.removeOnScrollListener(this)
        recyclerView?.adapter?.unregisterAdapterDataObserver(adapterObserver)
        this.recyclerView = null
        this.cellFinder = null
        this.onLoadMore = null
    }

}
