package decoration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration

/** Draws a divider of [color] and [thickness] px between the rows of this vertical list, and after the last one when [isLastItemDecorated]. */
fun RecyclerView.addDivider(color: Int, thickness: Int, isLastItemDecorated: Boolean) {
    addItemDecoration(MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL).also {
        it.dividerColor = color
        it.dividerThickness = thickness
        it.isLastItemDecorated = isLastItemDecorated
    })
}
