/*
 * Makes the same request as SetupStoreIdCallback with a non-null value, but builds the
 * BadRequestFailure with 1 instead of 0.
 */
package com.velvevex.cart.ui

internal class SetupStoreIdSecondCallback(
    private val receiver: CartFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        with(receiver.viewModel) {
            cartSelection.getSelectedStoreIdAndCartId(
                BadRequestFailure(
                    this,
                    value,
                    1
                )
            )
        }
    }
}
