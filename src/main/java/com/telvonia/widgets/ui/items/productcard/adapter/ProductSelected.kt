/*
 * Posts a ProductSelectedEvent on click, ignoring the clicked view; a null item yields an empty id
 * and a null title.
 */
package com.telvonia.widgets.ui.items.productcard.adapter

import android.view.View
import kq.EventBus
import lq.ProductSelectedEvent
import zl.ProductItem

internal class ProductSelected(
    private val item: ProductItem?
) : (View) -> Unit {
    override fun invoke(ignored: View) {
        EventBus.events.post(ProductSelectedEvent(item?.id.orEmpty(), item?.title))
    }
}
