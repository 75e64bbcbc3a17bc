package app.search.suggestion2

/**
 * Holds the product rows plus a separate delete-icon flag.
 */
data class SearchProductViewState(
    val products: List<SearchProductItemViewState>,
    val isDeleteProductIconVisible: Boolean,
)
