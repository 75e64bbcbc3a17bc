/*
 * Sends the value, or an empty string when null, to the store selection handler with the
 * store-selected flag read at call time.
 */
package com.velvevex.cart.ui

internal class StoreSelectedCallback(
    private val receiver: CartFragment
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        with(receiver.viewModel) {
            storeSelectionHandler.handle(
                value ?: "",
                receiver.viewModel.cartSelection.getIsStoreSelected()
            )
        }
    }
}
