/*
 * Runs only when the colour list on a CancelItemViewHolder row is wider than its view, and then
 * acts on the given RecyclerView according to where index falls in the adapter. Mode 0 calls e0
 * with scrollTarget for the first half only. Any other mode calls g0 with 0 for the first half and
 * with scrollTarget for the rest.
 */
package app.brivarel

import app.base.RecyclerAdapter
import androidx.recyclerview.widget.RecyclerView

class ColorListScroller(
    val owner: CancelItemViewHolder,
    val index: Int,
    val adapter: RecyclerAdapter,
    val recyclerView: RecyclerView,
    val scrollTarget: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Only scrolls when the color list is wider than its view.
                var view = owner.binding.recyclerColorList
                if (view.computeHorizontalScrollRange() > view.width) {
                    // Integer division: with 7 items the half is 3, so index 3 still counts as
                    // first half.
                    if (index <= adapter.getItemCount() / 2) {
                        recyclerView.e0(scrollTarget)
                    }
                }
                return
            }
            else -> {
                var colorList = owner.binding.recyclerColorList
                if (colorList.computeHorizontalScrollRange() > colorList.width) {
                    if (index <= adapter.itemCount / 2) {
                        recyclerView.g0(0)
                    } else {
                        recyclerView.g0(scrollTarget)
                    }
                }
                return
            }
        }
    }
}
