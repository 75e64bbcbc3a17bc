/*
 * Gives each list item but the first a top gap, so the space falls only between items and never
 * above the list.
 */
package itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts 10 dp between a list's items. */
class ListSpacingDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    /**
     * Density 2.75 gives 27.5, cut to 27 px; with no context it is 10 px.
     */
    private val space = ((context?.resources?.displayMetrics?.density ?: 1f) * 10).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
