/*
 * Maps a numeric type onto one of two product widget kinds and gives the widget list that kind's
 * widget type, view type id and view holder. Each member switches on the same type value, so
 * viewType is always the id of the widget that widgetType returns.
 */
package com.telvonia.widgets.ui.items.productcard.item

import android.view.ViewGroup
import app.compose2.WidgetBinder
import views.inflateLayout
import app.home.widget.ListingProduct
import app.home.widget.SliderProduct
import app.home.widget.WidgetType
import app.ui.binding3.StoreProductCardBinding
import viewstate.WidgetItemType
import widget.WidgetViewHolder

// type 0 is the listing product widget, any other value the slider product widget.
class ProductWidgetItem(val type: Int) : WidgetItemType() {
    override val widgetType: WidgetType get() {
        return when(type) {
            0 -> ListingProduct.listingProduct
            else -> SliderProduct.sliderProduct
        }
    }

    override val viewType: Int get() {
        return when(type) {
            0 -> ListingProduct.listingProduct.id
            else -> SliderProduct.sliderProduct.id
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): WidgetViewHolder {
        return when(type) {
            // Both kinds inflate the same product card binding, so they differ only in their
            // widget type and view type id.
            0 -> WidgetBinder(viewGroup.inflateLayout(StoreProductCardBinding::inflate), 1)
            else -> WidgetBinder(viewGroup.inflateLayout(StoreProductCardBinding::inflate), 1)
        }
    }
}
