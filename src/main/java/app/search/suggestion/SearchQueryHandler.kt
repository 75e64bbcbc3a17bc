/*
 * A single-string callback bound to a fragment, where the index picks what the string means. Index
 * 0 treats the value as typed search text and updates the view model's search and page states.
 * Every other index passes the value to the view model's product-click handler.
 */
package app.search.suggestion

import app.checkout.state.ContentStatus
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
import kotlinx.coroutines.flow.update

class SearchQueryHandler(
    private val fragment : SearchSuggestionFragment, private val index : Int
) : (String) -> Unit {
    override fun invoke(value : String) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                // Stores the raw text first, so the search box state follows each keystroke
                // whether or not a search runs.
                viewModel.searchViewState.value = viewModel.searchViewState.value.copy(searchQuery = value)
                if (viewModel.searchTerms.shouldSearch(value)) {
                    // trySend does not suspend, and its result is ignored here, so a value the
                    // stream cannot accept is lost rather than queued.
                    viewModel.searchTermStream.trySend(value)
                } else {
                    // Drop earlier results and show the page for this query's search type
                    viewModel.searchAutoCompleteViewState.update { it.copy(itemList = emptyList()) }
                    viewModel.productSuggestionsViewState.update { it.copy(products = emptyList()) }
                    // The collector at index 3 treats any status other than InitialStatus as the
                    // info state, so this branch always shows the info layout.
                    viewModel.pageViewState.value = SearchSuggestionPageViewState(
                        ContentStatus, viewModel.searchTerms.visibleSearchType(value)
                    )
                }
            }
            1 -> fragment.viewModel.onProductClicked(value)
            2 -> fragment.viewModel.onProductClicked(value)
            else -> fragment.viewModel.onProductClicked(value)
        }
    }
}
