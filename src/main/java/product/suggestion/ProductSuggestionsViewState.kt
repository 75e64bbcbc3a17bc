/*
 * Wraps a list of WidgetProductContent items as one immutable value compared by content.
 */
package product.suggestion

import app.home.widget.WidgetProductContent

data class ProductSuggestionsViewState(
    val products: List<WidgetProductContent>
)
