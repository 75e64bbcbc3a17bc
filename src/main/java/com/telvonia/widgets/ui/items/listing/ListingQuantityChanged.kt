/*
 * Reports a user quantity change on a listing row: both lastInteractionTime fields get one
 * elapsed-realtime value, then a QuantityChangedEvent is posted.
 */
package com.telvonia.widgets.ui.items.listing

import android.os.SystemClock
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import kq.EventBus
import lq.QuantityChangedEvent
import zl.CartItem

internal class ListingQuantityChanged(
    private val item: CartItem,
    private val interaction: ListingInteraction,
    private val picker: QuantityPickerView
) : (Int) -> Boolean {
    override fun invoke(quantity: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        interaction.lastInteractionTime = now
        picker.lastInteractionTime = now
        EventBus.events.post(QuantityChangedEvent(item, quantity))
        // Returns false, whereas the add-to-cart callback returns true.
        return false
    }
}
