/*
 * Posts an ItemExpandEvent for the item, carrying the negation of holder.item.expanded as read at
 * tap time.
 */
package com.telvonia.widgets.ui.items.listing

import kq.EventBus
import lq.ItemExpandEvent
import sq.ItemHolder
import zl.CartItem

internal class ListingExpandToggle(
    private val holder: ItemHolder,
    private val item: CartItem
) : () -> Unit {
    override fun invoke() {
        EventBus.events.post(ItemExpandEvent(item, !holder.item.expanded))
    }
}
