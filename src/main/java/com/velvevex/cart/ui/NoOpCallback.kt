package com.velvevex.cart.ui

/**
 * Satisfies the () -> Unit type; calling it changes nothing.
 */
internal class NoOpCallback(
    private val receiver: CartFragment
) : () -> Unit {

    override fun invoke() {
        // The referenced fragment action has no effect
    }
}
