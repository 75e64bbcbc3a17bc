package widgets

import app.home.widget.WidgetData

/**
 * The product page's recommended widgets, as the widget list shows them.
 */
data class ProductWidgetsState(
    val widgets: List<WidgetData>
)
