package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the list back to its first row. */
fun RecyclerView.resetScroll() = scrollToPosition(0)
