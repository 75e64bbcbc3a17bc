/*
 * Action to open one product's detail, optionally carrying the query that led there.
 */
package app.search.suggestion

data class NavigateToProductDetail(val productId : String, val searchQuery : String?) : SearchSuggestionAction()
