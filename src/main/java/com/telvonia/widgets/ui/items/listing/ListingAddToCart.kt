/*
 * Handles an add-to-cart tap on a listing row by stamping one shared timestamp on both the
 * interaction and the picker, then posting an ItemAddedEvent.
 */
package com.telvonia.widgets.ui.items.listing

import android.os.SystemClock
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import kq.EventBus
import lq.ItemAddedEvent
import zl.CartItem

internal class ListingAddToCart(
    private val item: CartItem,
    private val interaction: ListingInteraction,
    private val picker: QuantityPickerView
) : () -> Boolean {
    override fun invoke(): Boolean {
        val now = SystemClock.elapsedRealtime()
        interaction.lastInteractionTime = now
        picker.lastInteractionTime = now
        // Posts a copy with customQuantity off, remainingQuantity 0 and inProgress on, not the
        // row's own item.
        EventBus.events.post(ItemAddedEvent(item.copy(customQuantity = false, remainingQuantity = 0, inProgress = true)))
        return true
    }
}
