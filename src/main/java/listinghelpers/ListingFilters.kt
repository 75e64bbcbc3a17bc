package listinghelpers

import app.home.widget.WidgetProductContent

/** The products whose brand is one of [names]; all of them when no name is chosen. */
fun filterByNames(names: Set<String>, products: List<WidgetProductContent>): List<WidgetProductContent> =
    if (names.isEmpty()) products else products.filter { it.brand in names }
