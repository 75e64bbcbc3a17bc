package suggestion

import app.home.widget.WidgetProductContent
import app.search.SearchSuggestion

/** The server's suggestions for a typed term: the terms to pick from and the products to show. */
data class SearchSuggestionResult(
    val query: String,
    val suggestions: List<SearchSuggestion>,
    val products: List<WidgetProductContent>
)
