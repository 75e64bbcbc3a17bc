/*
 * Fires a load-more callback when a downward scroll brings the last visible row within threshold
 * rows of the list end, and fires nothing more while loadTriggered is true. attach stores the
 * recycler view, layout manager and both callbacks, adds itself as a scroll listener and registers
 * adapterObserver on the adapter present at that moment. detach undoes both and drops the
 * references. onScrolled throws if cellFinder is unset, so attach must come first.
 */
package app.api

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.AdapterObserver

class InfiniteScrollListener : RecyclerView.OnScrollListener() {

    var recyclerView: RecyclerView? = null
    var cellFinder: LinearLayoutManager? = null
    var onLoadMore: (() -> Unit)? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Only onScrolled sets this in this class, and while it is true scrolling triggers no further
     * load.
     */
    var loadTriggered = false
    val threshold = 2
    var canLoadMore: () -> Boolean = { true }
    val adapterObserver = AdapterObserver(this, 2)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!loadTriggered && dy > 0) {
            val finder = cellFinder ?: error("LayoutManagerVisibleCellFinder must be provided via attach()")
            val lastVisibleItem = finder.findLastVisibleItemPosition()

            val countFinder = cellFinder ?: error("LayoutManagerVisibleCellFinder must be provided via attach()")
            val totalItemCount = countFinder.getItemCount()

            // With 20 items, last visible position 17 gives 19 < 20 and no load. Position 18 gives
            // 20 >= 20 and loads if canLoadMore agrees.
            if ((lastVisibleItem + threshold) >= totalItemCount && canLoadMore()) {
                loadTriggered = true
                onLoadMore?.invoke()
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
        this.onLoadMore = onLoadMore
        this.canLoadMore = canLoadMore
        recyclerView.addOnScrollListener(this)

        observedAdapter = recyclerView.adapter
        observedAdapter?.registerAdapterDataObserver(adapterObserver)
    }

    fun detach() {
        // The scroll listener is removed through recyclerView, so it is cleared last.
        recyclerView?.removeOnScrollListener(this)
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = null
        this.recyclerView = null
        this.cellFinder = null
        this.onLoadMore = null
    }

}
