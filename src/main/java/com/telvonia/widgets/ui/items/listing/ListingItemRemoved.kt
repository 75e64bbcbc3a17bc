/*
 * Posts an ItemRemovedEvent for the captured listing item when invoked, with no other effect.
 */
package com.telvonia.widgets.ui.items.listing

import kq.EventBus
import lq.ItemRemovedEvent
import zl.CartItem

internal class ListingItemRemoved(
    private val item: CartItem
) : () -> Unit {
    override fun invoke() {
        EventBus.events.post(ItemRemovedEvent(item))
    }
}
