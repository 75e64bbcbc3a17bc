/*
 * Resolves the lazy owner when invoked and returns its view-model store; non-owners throw.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.ViewModelStoreOwner
import functions.NoArgAction

class HomeFragmentStoreLookup(
    private val lazyOwner: Lazy<Any?>,
) : NoArgAction<Any> {
    override fun invoke(): Any =
        ((lazyOwner.value as ViewModelStoreOwner).viewModelStore)
}
