package decorations

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing for a fragment's list, by kind. Kind 5 (the removed-items dialog's info texts):
 * with more than one item, every item after the first gets 10 dp on top.
 */
class FragmentItemDecoration(private val fragment: Fragment, private val kind: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (kind == 5 && state.itemCount > 1 && parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (fragment.requireContext().resources.displayMetrics.density * 10).toInt()
        }
    }
}
