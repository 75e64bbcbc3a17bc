/*
 * Reports a favorite change for a product at a list position.
 */
package app.listing.action

import app.home.widget.WidgetProductContent

data class FavoriteItemAction(
    val isFavorite: Boolean,
    val widgetProductContent: WidgetProductContent,
    val index: Int
) : ListingAction()
