package decoration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration

/** Puts [space] px of [color] between the items of this horizontal list, and after the last one when [isLastItemDecorated]. */
fun RecyclerView.horizontalEmptySpaceBetweenItemOfRecyclerView(color: Int, space: Int, isLastItemDecorated: Boolean) {
    addItemDecoration(MaterialDividerItemDecoration(context, LinearLayoutManager.HORIZONTAL).also {
        it.dividerColor = color
        it.dividerThickness = space
        it.isLastItemDecorated = isLastItemDecorated
    })
}
