/*
 * Adds bottom space under the last row of a RecyclerView, with the behaviour chosen by
 * spacingType.
 */
package app.checkout.ui

import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.checkout.R

class SpacingItemDecoration(val spacingType: Int) : ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        when (spacingType) {
            // Type 0 also hides the last row's indicator_view; at density 2.0 the 10 dp gap
            // becomes 20 px. The !! throws if the row layout has no such view.
            0 -> {
                // Last item: hide its divider and add bottom space
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    view.findViewById<View>(R.id.indicator_view)!!.visibility = View.GONE
                    outRect.bottom = (10 * view.resources.displayMetrics.density).toInt()
                }
            }
            else -> {
                // Other types add 15 dp only when the list has two or more items, so a single row
                // gets no gap.
                if (state.itemCount > 1) {
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.bottom = (15 * view.resources.displayMetrics.density).toInt()
                    }
                }
            }
        }
    }
}
