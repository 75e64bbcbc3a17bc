package app.listing.action

import app.home.widget.WidgetProductContent

/**
 * Requests adding a listed product to the cart, with its widget title and position.
 */
data class ProductAddToCartAction(
    val product: WidgetProductContent,
    val widgetTitle: String,
    val index: Int
) : ListingAction()
