/*
 * Holds the searched products and one delete-icon flag shared by all of them.
 */
package app.search.suggestion2

import app.home.widget.WidgetProductContent

data class SearchProductViewState(
    val products: List<WidgetProductContent>,
    val isDeleteProductIconVisible: Boolean,
)
