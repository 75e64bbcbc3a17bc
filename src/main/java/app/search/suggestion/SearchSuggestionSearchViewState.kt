/*
 * Holds the search box text, which the collector writes into the search box.
 */
package app.search.suggestion

data class SearchSuggestionSearchViewState(val searchQuery : String)
