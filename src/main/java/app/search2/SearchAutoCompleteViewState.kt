/*
 * Holds the suggestion list shown for one search keyword.
 */
package app.search2

import app.search.SearchSuggestion

data class SearchAutoCompleteViewState(
    val itemList: List<SearchSuggestion>,
    val searchKeyword: String
)
