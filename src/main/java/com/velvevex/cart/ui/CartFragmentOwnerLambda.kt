package com.velvevex.cart.ui

import kotlin.jvm.internal.Lambda

// Kotlin class implementing functional type 'Function0'
class CartFragmentOwnerLambda(
    fragment: CartFragment
) : Lambda<CartFragment>(0), Function0<CartFragment> {

    /**
     * Held for the lambda's whole life and returned unchanged on every call.
     */
    val owner: CartFragment = fragment

    override fun invoke(): CartFragment = owner
}
