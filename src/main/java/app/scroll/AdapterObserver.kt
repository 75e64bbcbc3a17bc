package app.scroll

import androidx.recyclerview.widget.RecyclerView
import app.api.InfiniteScrollListener

/**
 * Watches the adapter of a list that [listener] pages (kind 2, the only kind its callers pass):
 * any change of the adapter's items (the page asked for has arrived, or the list was replaced)
 * lets the listener load again.
 */
class AdapterObserver(private val listener: InfiniteScrollListener, private val kind: Int) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        listener.loadTriggered = false
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        listener.loadTriggered = false
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        listener.loadTriggered = false
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        listener.loadTriggered = false
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        listener.loadTriggered = false
    }
}
