/*
 * Registers the express order widget for the widget list. Each holder wraps a freshly inflated
 * layout.
 */
package com.telvonia.widgets.ui.items.expressorder

import android.view.ViewGroup
import app.ui.binding3.ExpressOrderBinding
import app.compose2.WidgetBinder
import views.inflateLayout
import app.home.widget.ExpressOrder
import app.home.widget.WidgetType
import viewstate.WidgetItemType
import widget.WidgetViewHolder

class ExpressOrderWidgetViewItem : WidgetItemType() {
    /**
     * View type and widget type both read the same ExpressOrder entry, so the two stay in step.
     */
    override val viewType: Int get() = ExpressOrder.expressOrder.id
    override val widgetType: WidgetType get() = ExpressOrder.expressOrder

    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        val binding = inflateLayout(viewGroup, ExpressOrderBinding::inflate)
        return WidgetBinder(binding, 0)
    }
}
