package app.listing.action

import app.home.widget.WidgetProductContent

/**
 * Reports a click on a product's preview and carries only the product.
 */
data class ProductPreviewClickAction(val widgetProductContent: WidgetProductContent) : ListingAction()
