package app.listing.action

import app.home.widget.WidgetProductContent

/**
 * Reports a click on a product, with its widget title and list position.
 */
data class ProductItemClickAction(
    val product: WidgetProductContent,
    val widgetTitle: String,
    val index: Int
) : ListingAction()
