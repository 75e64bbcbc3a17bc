/*
 * Registers the single banner widget with the list. Its view type is the id of
 * `SingleBanner.singleBanner`, and each holder wraps a freshly inflated `SingleBannerBinding` in a
 * `WidgetBinder`.
 */
package com.telvonia.widgets.ui.items.singlebanner

import android.view.ViewGroup
import app.ui.binding3.SingleBannerBinding
import views.inflateLayout
import viewstate.WidgetItemType
import widget.WidgetViewHolder
import app.compose2.WidgetBinder
import app.home.widget.SingleBanner
import app.home.widget.WidgetType

class SingleBannerWidgetItem : WidgetItemType() {

    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder = WidgetBinder(
            viewGroup.inflateLayout(SingleBannerBinding::inflate),
            3)

    override val widgetType: WidgetType get() = SingleBanner.singleBanner

    override val viewType: Int get() = SingleBanner.singleBanner.id
}
