package product

import app.home.widget.WidgetProductContent

/**
 * The widget's products with each one's favourite mark set from [favoriteIds]; items that are no
 * product content are kept as they are.
 */
fun markFavorites(favoriteIds: Set<String>, products: List<*>): List<*> = products.map { item ->
    if (item is WidgetProductContent) item.copy(isFavorite = item.productId in favoriteIds) else item
}
