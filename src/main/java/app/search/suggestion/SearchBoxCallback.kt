/*
 * A zero-argument callback bound to a fragment: index 0 opens the support link, and any other
 * index opens the account link.
 */
package app.search.suggestion

import app.ui.helpers3.UiHelpers
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment

class SearchBoxCallback(
    private val fragment : SearchSuggestionFragment,
    private val index : Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> UiHelpers.openSupportLink(fragment)
            else -> UiHelpers.openAccountLink(fragment)
        }
    }
}
