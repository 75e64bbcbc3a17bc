/*
 * Registers the showcase product widget with the list. Its view type is the id of
 * `ShowcaseProduct.showcaseProduct`, and each holder wraps a freshly inflated
 * `ShowcaseProductsBinding` in a `WidgetBinder`.
 */
package com.telvonia.widgets.ui.items.showcase

import android.view.ViewGroup
import app.compose2.WidgetBinder
import app.ui.binding3.ShowcaseProductsBinding
import views.inflateLayout
import viewstate.WidgetItemType
import widget.WidgetViewHolder
import app.home.widget.ShowcaseProduct
import app.home.widget.WidgetType

class ShowcaseProductsWidgetItem : WidgetItemType() {

    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder = WidgetBinder(
            viewGroup.inflateLayout(ShowcaseProductsBinding::inflate),
            2)

    override val widgetType: WidgetType get() = ShowcaseProduct.showcaseProduct

    override val viewType: Int get() = ShowcaseProduct.showcaseProduct.id
}
