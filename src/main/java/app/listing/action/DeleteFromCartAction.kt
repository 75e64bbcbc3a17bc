/*
 * Requests removing a listed product from the cart, with its position.
 */
package app.listing.action

import app.home.widget.WidgetProductContent

data class DeleteFromCartAction(
    val product: WidgetProductContent,
    val widgetTitle: String,
    val index: Int
) : ListingAction()
