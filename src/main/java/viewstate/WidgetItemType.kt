package viewstate

import android.view.ViewGroup
import app.home.widget.WidgetType
import widget.WidgetViewHolder

/**
 * One kind of row of the home list: the widget type it shows, its view type in the adapter, and
 * how its row is made.
 */
abstract class WidgetItemType {

    abstract val widgetType: WidgetType

    abstract val viewType: Int

    abstract fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder
}
