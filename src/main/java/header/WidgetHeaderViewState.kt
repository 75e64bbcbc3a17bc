package header

import app.home.widget.WidgetHeader

/** A home widget's header (its title and navigation title) for WidgetHeaderView; a widget without one shows none. */
class WidgetHeaderViewState(widgetHeader: WidgetHeader?) {
    val header: WidgetHeader? = widgetHeader
    val isVisible: Boolean get() = header != null
}
