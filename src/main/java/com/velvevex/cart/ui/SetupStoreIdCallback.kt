/*
 * Requests the selected store and cart ids with a BadRequestFailure built from the view model, the
 * non-null value and 0.
 */
package com.velvevex.cart.ui

internal class SetupStoreIdCallback(
    private val receiver: CartFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        with(receiver.viewModel) {
            cartSelection.getSelectedStoreIdAndCartId(
                BadRequestFailure(
                    this,
                    value,
                    0
                )
            )
        }
    }
}
