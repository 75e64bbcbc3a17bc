package app.forms

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a vertical list, one row under the other. */
fun RecyclerView.setupRecyclerView(context: Context) {
    layoutManager = LinearLayoutManager(context)
}

/** Lays the list out as a vertical list with a divider between the rows. */
fun RecyclerView.setupDivider(context: Context) {
    setupRecyclerView(context)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
