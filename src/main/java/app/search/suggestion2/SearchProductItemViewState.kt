/*
 * Holds one searched product and whether its delete icon shows.
 */
package app.search.suggestion2

import app.home.widget.WidgetProductContent

data class SearchProductItemViewState(
    val product: WidgetProductContent,
    val isDeleteIconVisible: Boolean,
)
