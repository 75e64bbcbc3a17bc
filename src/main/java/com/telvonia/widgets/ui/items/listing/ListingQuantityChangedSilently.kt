/*
 * Posts a QuantityChangedEvent like ListingQuantityChanged but leaves both lastInteractionTime
 * fields untouched, and also returns false.
 */
package com.telvonia.widgets.ui.items.listing

import kq.EventBus
import lq.QuantityChangedEvent
import zl.CartItem

internal class ListingQuantityChangedSilently(
    private val item: CartItem
) : (Int) -> Boolean {
    override fun invoke(quantity: Int): Boolean {
        EventBus.events.post(QuantityChangedEvent(item, quantity))
        return false
    }
}
