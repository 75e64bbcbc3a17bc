package app.clicks

import android.text.Editable
import android.text.TextWatcher
import app.viewholder.SearchViewHolder

/**
 * The brand page's search row's part of TextChangeDispatcher.kt (kind 6, the typed query), moved
 * here: the rest of that file names classes declared nowhere (build/excluded/cart.txt), so it
 * can't compile yet. Once it comes in, this file goes.
 */
class TextChangeDispatcher(
    val target: Any,
    val mode: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            6 -> {
                val holder = target as SearchViewHolder
                // The callback runs only when the text really differs from the last query, so
                // setting the same text again does not fire it twice.
                if (holder.currentQuery != sequence.toString()) {
                    holder.currentQuery = sequence.toString()
                    holder.onSearch.invoke(sequence.toString())
                }
                return
            }
        }
    }
}
