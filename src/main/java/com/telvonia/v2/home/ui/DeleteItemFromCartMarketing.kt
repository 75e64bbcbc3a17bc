/*
 * Logs a remove-from-cart marketing event for the constructor's item and quantity, with isRemoved
 * set, and does not read the cart preview.
 */
package com.telvonia.v2.home.ui

import cart.CartPreview
import widget.CartItem

internal class DeleteItemFromCartMarketing(
    private val model: HomeViewModel,
    private val item: CartItem,
    private val quantity: Int
) {
    suspend operator fun invoke(result: CartPreview) {
        model.marketingManager.logRemoveFromCart(item, quantity, isRemoved = true)
    }
}
