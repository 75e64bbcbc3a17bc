/*
 * Requests the selected store and cart ids with a BadRequestFailure built from the view model, the
 * value (null becomes an empty string) and 1.
 */
package com.velvevex.cart.ui

internal class SetupStoreCartCallback(
    private val receiver: CartFragment
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        with(receiver.viewModel) {
            cartSelection.getSelectedStoreIdAndCartId(
                BadRequestFailure(
                    this,
                    value ?: "",
                    1
                )
            )
        }
    }
}
