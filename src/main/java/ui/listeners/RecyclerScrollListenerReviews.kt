package ui.listeners

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The reviews list's scroll listener: kind 0 of RecyclerScrollListener (which stays out with its
 * scroll bar and home kinds), moved here. The header is selected while the list is not at its top.
 */
class RecyclerScrollListenerReviews(val context: RelativeLayout) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The view is selected while the list can still scroll up, that is, when it is not
        // at the top.
        val isScrolling = recyclerView.canScrollVertically(-1)
        context.isSelected = isScrolling
    }
}
