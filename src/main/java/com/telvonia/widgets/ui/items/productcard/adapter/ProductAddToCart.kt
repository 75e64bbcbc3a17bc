/*
 * Handles an add-to-cart tap on a product card: one elapsed-realtime value goes to the
 * ProductInteraction and the picker, then an ItemAddedEvent is posted.
 */
package com.telvonia.widgets.ui.items.productcard.adapter

import android.os.SystemClock
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import kq.EventBus
import lq.ItemAddedEvent
import zl.CartItem

internal class ProductAddToCart(
    private val item: CartItem,
    private val interaction: ProductInteraction,
    private val picker: QuantityPickerView
) : () -> Boolean {
    override fun invoke(): Boolean {
        val now = SystemClock.elapsedRealtime()
        interaction.lastInteractionTime = now
        picker.lastInteractionTime = now
        // The item is posted as captured, with none of its fields reset.
        EventBus.events.post(ItemAddedEvent(item))
        return true
    }
}
