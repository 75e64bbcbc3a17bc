package util

import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.account.R

/**
 * Gives the last visible child of the fragment's root view a bottom margin, so the end of a
 * screen's content keeps clear of the bars below it. Does nothing before the view exists.
 */
fun applyMarginBottomToLastVisibleChild(fragment: Fragment) {
    val root = fragment.view as? ViewGroup ?: return
    val child = (root.childCount - 1 downTo 0).map { root.getChildAt(it) }
        .firstOrNull { it.visibility == View.VISIBLE } ?: return
    val params = child.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.last_child_margin_bottom)
    child.layoutParams = params
}

/** A vertical list with a fixed size, as the account menu shows its rows. */
fun RecyclerView.setupRecycler(context: Context) {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    setHasFixedSize(true)
}
