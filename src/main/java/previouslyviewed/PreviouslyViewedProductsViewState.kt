package previouslyviewed

import app.home.widget.WidgetProductContent

/** The previously viewed products section. */
data class PreviouslyViewedProductsViewState(val products: List<WidgetProductContent>)
