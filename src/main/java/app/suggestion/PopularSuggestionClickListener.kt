/*
 * Click callback that passes its bound popular suggestion to the adapter's item click listener and
 * does nothing when no listener is set. Mode does not change the outcome, and invoke always
 * returns Unit.
 */
package app.suggestion

import functions.Callback
import com.telvonia.v2.search.ui.suggestion.elledex.items.PopularSuggestionItemAdapter
import suggestions.PopularSuggestionItem

class PopularSuggestionClickListener(
    private val adapter: PopularSuggestionItemAdapter,
    private val popularSuggestionItem: PopularSuggestionItem,
    private val mode: Int
) : Callback {
    override fun invoke(view: Any?): Any? {
        when (mode) {
            0 -> adapter.itemClickListener?.invoke(popularSuggestionItem)
            else -> adapter.itemClickListener?.invoke(popularSuggestionItem)
        }
        return Unit
    }
}
