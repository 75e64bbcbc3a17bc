package app.ui.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the items of a list, never before the first item or after the
 * last. In a grid the space between columns is shared out so that every column keeps the same
 * width, and rows after the first get the space above them; in a linear list each item after the
 * first gets it on its leading side (left, or top when the list is vertical).
 */
class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val column = position % spanCount
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    if (position >= spanCount) outRect.top = spacing
                } else {
                    outRect.top = column * spacing / spanCount
                    outRect.bottom = spacing - (column + 1) * spacing / spanCount
                    if (position >= spanCount) outRect.left = spacing
                }
            }
            is LinearLayoutManager -> {
                if (position == 0) return
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) outRect.left = spacing else outRect.top = spacing
            }
            else -> if (position > 0) outRect.top = spacing
        }
    }
}
