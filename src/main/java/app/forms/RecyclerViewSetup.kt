package app.forms

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a vertical list, one row under the other. */
fun RecyclerView.setupRecyclerView(context: Context) {
    layoutManager = LinearLayoutManager(context)
}
