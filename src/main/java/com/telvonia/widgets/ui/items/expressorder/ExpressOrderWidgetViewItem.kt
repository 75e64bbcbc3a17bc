package com.telvonia.widgets.ui.items.expressorder

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemExpressOrderWidgetBinding
import app.compose2.WidgetBinder
import forms.inflateLayout
import app.home.widget.ExpressOrder
import app.home.widget.WidgetType
import widget.WidgetItem
import widget.WidgetViewHolder

class ExpressOrderWidgetViewItem : WidgetItem() {
    /**
     * Type id and type both come from ExpressOrder, so the two always agree for this item.
     */
    override fun getWidgetTypeId(): Int = ExpressOrder.id
    override fun getWidgetType(): WidgetType = ExpressOrder

    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        val binding = inflateLayout(viewGroup, ItemExpressOrderWidgetBinding::inflate)
        return WidgetBinder(binding, 0)
    }
}
