package com.telvonia.widgets.ui.items.singlebanner

import android.view.ViewGroup
import com.telvonia.widgets.databinding.ItemSingleBannerWidgetBinding
import viewext.inflateLayout
import widgetbase.WidgetItem
import widgetbase.WidgetViewHolder
import widgetholders.BindingWidgetViewHolder
import app.home.widget.SingleBanner
import app.home.widget.WidgetType

/**
 * Maps the SingleBanner widget type to a holder that inflates its item layout.
 */
class SingleBannerWidgetItem : WidgetItem() {

    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): WidgetViewHolder = BindingWidgetViewHolder(
            viewGroup.inflateLayout(ItemSingleBannerWidgetBinding::inflate),
            3)

    override fun getWidgetType(): WidgetType = SingleBanner

    /**
     * The id is read from the same type object, keeping type and id consistent.
     */
    override fun getWidgetId() = SingleBanner.id
}
