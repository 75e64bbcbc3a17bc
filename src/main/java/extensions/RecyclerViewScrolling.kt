package extensions

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the list smoothly back to its first item. */
fun smoothScrollToTop(recyclerView: RecyclerView) {
    recyclerView.smoothScrollToPosition(0)
}
