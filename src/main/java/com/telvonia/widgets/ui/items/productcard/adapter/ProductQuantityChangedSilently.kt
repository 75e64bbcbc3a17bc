/*
 * Posts a QuantityChangedEvent like ProductQuantityChanged but does not touch either
 * lastInteractionTime field, and also returns false.
 */
package com.telvonia.widgets.ui.items.productcard.adapter

import kq.EventBus
import lq.QuantityChangedEvent
import zl.CartItem

internal class ProductQuantityChangedSilently(
    private val item: CartItem
) : (Int) -> Boolean {
    override fun invoke(quantity: Int): Boolean {
        EventBus.events.post(QuantityChangedEvent(item, quantity))
        return false
    }
}
