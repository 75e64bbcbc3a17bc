package app.listing.action

import app.home.widget.WidgetProductContent

/**
 * The recommendation widgets' impression: the products of the widget titled [widgetTitle] that were
 * shown, each with its position in the widget.
 */
data class RecommendedProductsAction(
    val widgetTitle: String,
    val products: List<Pair<WidgetProductContent, Int>>
) : ListingAction()
