/*
 * Groups a list of search suggestions and a list of product suggestions with a keyword.
 */
package app.search

data class SearchSuggestions(
    val searchSuggestionList: List<SearchSuggestion>,
    val searchProductSuggestions: List<SearchSuggestion>,
    val keyword: String
)
