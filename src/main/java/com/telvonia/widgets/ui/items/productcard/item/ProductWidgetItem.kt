package com.telvonia.widgets.ui.items.productcard.item

import android.view.ViewGroup
import app.compose2.WidgetBinder
import app.forms.inflateLayout
import app.home.widget.ListingProduct
import app.home.widget.SliderProduct
import app.home.widget.WidgetType
import app.ui.binding3.ItemStoreProductCardWidgetBinding
import home.widget.AutoTypeItem
import home.widget.CardAddCallback

// type 0 is the listing product widget, any other value the slider product widget.
class ProductWidgetItem(val type: Int) : AutoTypeItem() {
    /**
     * Any type other than 0, negative values included, maps to SliderProduct, the same split that
     * getId uses.
     */
    override fun widgetType(): WidgetType {
        return when(type) {
            0 -> ListingProduct
            else -> SliderProduct
        }
    }

    override fun getId(): Int {
        // Must stay in step with widgetType(), so that each item's id matches the object its type
        // maps to.
        return when(type) {
            0 -> ListingProduct.id
            else -> SliderProduct.id
        }
    }

    override fun getWidgetDisplayViewHolder(viewGroup: ViewGroup): CardAddCallback {
        return when(type) {
            0 -> WidgetBinder(viewGroup.inflateLayout(ItemStoreProductCardWidgetBinding::inflate), 1)
            else -> WidgetBinder(viewGroup.inflateLayout(ItemStoreProductCardWidgetBinding::inflate), 1)
        }
    }
}
