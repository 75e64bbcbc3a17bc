/*
 * Action asking the suggestion screen to open a product listing for a search term.
 */
package app.search.suggestion

data class NavigateToListingPage(val searchTerm : String) : SearchSuggestionAction()
