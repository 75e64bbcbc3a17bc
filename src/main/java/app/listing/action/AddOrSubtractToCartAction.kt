/*
 * Requests a change to a listed product's cart quantity at a position.
 */
package app.listing.action

import app.home.widget.WidgetProductContent

data class AddOrSubtractToCartAction(
    val product: WidgetProductContent,
    val widgetTitle: String,
    val quantity: Int,
    val itemAddToCartType: String,
    val index: Int
) : ListingAction()
