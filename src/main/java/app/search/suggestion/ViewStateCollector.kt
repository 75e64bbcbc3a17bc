/*
 * A flow collector bound to a fragment, whose index decides how each emitted value is cast and
 * pushed into the fragment's view binding. Indices 0 to 2 forward the search text, autocomplete
 * and product suggestion states to their views. Index 3 switches the page layout. Indices 4 to 7
 * feed history, previously viewed products and the ElleDex panel, hiding each one while it is
 * empty. Any other index treats values as navigation or search box actions. Each branch casts
 * without checking, so a collector must be attached only to the flow whose type matches its index,
 * or emit throws ClassCastException.
 */
package app.search.suggestion

import androidx.core.view.isVisible
import app.checkout.state.InitialStatus
import app.elledex.ElleDexState
import app.search2.SearchAutoCompleteViewState
import app.ui.helpers3.UiHelpers
import bottomnav.BottomNavigationBarController
import app.ui.text.AppEventFlusher
import binding.FragmentSearchSuggestionBinding
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
import kotlinx.coroutines.flow.FlowCollector
import previouslyviewed.PreviouslyViewedProductsViewState
import product.suggestion.ProductSuggestionsViewState
import searchhistory.SearchHistoryState
import searchtype.SearchResultsType
import searchtype.SuggestionsType
import ui.state.StateInfo

class ViewStateCollector(private val fragment : SearchSuggestionFragment, private val index : Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value : Any?) {
        when (index) {
            0 -> (fragment.binding as FragmentSearchSuggestionBinding).searchBox.setSearchText(
                (value as SearchSuggestionSearchViewState).searchQuery
            )

            1 -> (fragment.binding as FragmentSearchSuggestionBinding).searchAutoComplete.setViewState(
                (value as SearchAutoCompleteViewState))

            2 -> (fragment.binding as FragmentSearchSuggestionBinding).productSuggestions.setViewState(
                (value as ProductSuggestionsViewState))

            // A null page state is skipped, leaving the layout as it was.
            3 -> (value as SearchSuggestionPageViewState?)?.let {
                with((fragment.binding as FragmentSearchSuggestionBinding)) {
                    // Any status other than InitialStatus shows the info state. Under
                    // InitialStatus the visible type decides: SearchResultsType gives
                    // initialWithContent, and any other type gives initialWithoutContent.
                    val status : StateInfo =
                        if (it.status !is InitialStatus) {
                            AppEventFlusher.infoState()
                        } else if (it.visibleSearchType is SearchResultsType) {
                            AppEventFlusher.initialWithContent()
                        } else {
                            AppEventFlusher.initialWithoutContent()
                        }
                    stateLayout.setState(status)
                    // SuggestionsType shows the content container, while SearchResultsType shows
                    // autocomplete and product suggestions instead. A type that is neither hides
                    // all three views.
                    contentContainer.isVisible = it.visibleSearchType is SuggestionsType
                    searchAutoComplete.isVisible = it.visibleSearchType is SearchResultsType
                    productSuggestions.isVisible = it.visibleSearchType is SearchResultsType
                }
            }

            4 -> (fragment.binding as FragmentSearchSuggestionBinding).searchHistory.let { searchHistory ->
                value as SearchHistoryState
                searchHistory.setViewState(value)
                // The section is hidden while it has no items, so an empty history takes no space.
                searchHistory.isVisible = value.items.isNotEmpty()
            }

            5 -> (fragment.binding as FragmentSearchSuggestionBinding).previouslyViewedProducts.let { previouslyViewedProducts ->
                value as PreviouslyViewedProductsViewState
                previouslyViewedProducts.setViewState(value)
                previouslyViewedProducts.isVisible = value.products.isNotEmpty()
            }

            6 -> (fragment.binding as FragmentSearchSuggestionBinding).elleDex.let { elleDex ->
                value as ElleDexState
                elleDex.setViewState(value)
                elleDex.isVisible = value.groups.isNotEmpty()
            }

            // Index 7 repeats index 6, so two ElleDexState flows can drive the same view, and
            // whichever emits last decides what is shown.
            7 -> (fragment.binding as FragmentSearchSuggestionBinding).elleDex.let { elleDex ->
                value as ElleDexState
                elleDex.setViewState(value)
                elleDex.isVisible = value.groups.isNotEmpty()
            }

            else -> {
                value as SearchSuggestionAction
                val fragment : SearchSuggestionFragment = fragment
                // The four action types are matched by type or by equality, and any other action
                // falls through with no effect.
                when (value) {
                    is NavigateToProductDetail -> UiHelpers.openItemLink(
                        fragment,
                        value.productId,
                        value.searchQuery
                    )

                    is NavigateToDeeplink -> if (value.deeplink.isNotEmpty()) fragment.deepLinkNavigator.handleDeepLink(
                        value.deeplink, fragment.dataHolder
                    )

                    is NavigateToListingPage -> {
                        // The listing title is the search term plus a fixed suffix; for example,
                        // "shoes" gives "shoes - Example Shop".
                        UiHelpers.openProductListWithDefaults(
                            fragment,
                            null,
                            value.searchTerm,
                            null,
                            value.searchTerm + " - Example Shop",
                            111
                        )
                    }

                    CloseKeyboard -> {
                        val searchBox = (fragment.binding as FragmentSearchSuggestionBinding).searchBox
                        // If the text is null, nothing is cleared, but onTextCleared still runs
                        // when it is set.
                        searchBox.binding.searchText.text?.clear()
                        searchBox.onTextCleared?.invoke()
                    }
                }
            }
        }
    }
}
