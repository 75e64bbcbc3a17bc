package com.velvevex.cart.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Implicit lambda: 'fun () = owner()'
// Kotlin class implementing functional type 'Function0'
class CartFragmentOwnerUnwrapLambda(
    val owner: CartFragmentOwnerLambda
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    /**
     * Widens the fragment to ViewModelStoreOwner; every call returns the same fragment instance.
     */
    override fun invoke(): ViewModelStoreOwner = owner.invoke()
}
