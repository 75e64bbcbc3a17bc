package com.telvonia.widgets.ui.items.showcase

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemShowcaseProductsWidgetBinding
import viewext.inflateLayout
import widgetbase.WidgetItem
import widgetbase.WidgetViewHolder
import widgetholders.BindingWidgetViewHolder
import widgetmodel.ShowcaseProducts
import app.home.widget.WidgetType

/**
 * Maps the ShowcaseProducts widget type to a holder that inflates its item layout.
 */
class ShowcaseProductsWidgetItem : WidgetItem() {

    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): WidgetViewHolder = BindingWidgetViewHolder(
            viewGroup.inflateLayout(ItemShowcaseProductsWidgetBinding::inflate),
            2)

    override fun getWidgetType(): WidgetType = ShowcaseProducts

    /**
     * The id is read from the same type object, so type and id cannot drift apart.
     */
    override fun getWidgetId() = ShowcaseProducts.id
}
