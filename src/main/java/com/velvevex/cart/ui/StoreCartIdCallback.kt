/*
 * Requests the selected store and cart ids with a CardAddCallback built from the view model and 0.
 */
package com.velvevex.cart.ui

internal class StoreCartIdCallback(
    private val receiver: CartFragment
) : () -> Unit {

    override fun invoke() {
        with(receiver.viewModel) {
            cartSelection.getSelectedStoreIdAndCartId(
                CardAddCallback(
                    this,
                    0
                )
            )
        }
    }
}
