package recommendations

import app.home.widget.WidgetData

/** The product page's recommendation widgets. */
data class WidgetListState(val widgets: List<WidgetData>)
