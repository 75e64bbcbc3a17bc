/*
 * Gives the view model store of the lazily resolved owner, and the first call forces the lazy to
 * initialize.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Kotlin class implementing functional type 'Function0'
class CartFragmentStoreLambda(
    val lazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
