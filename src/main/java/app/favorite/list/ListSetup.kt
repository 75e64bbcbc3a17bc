package app.favorite.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the favourite lists page's list out as one vertical column. */
fun RecyclerView.setupList(context: Context) {
    layoutManager = LinearLayoutManager(context)
}
