/*
 * Resolves the lazy owner and returns its default creation extras if it offers a default factory,
 * otherwise the empty extras; non-owners fail the cast.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import functions.NoArgAction
import viewmodel.EmptyViewModelCreationExtras

class HomeFragmentExtrasLookupSecond(
    private val lazyOwner: Lazy<Any?>,
) : NoArgAction<Any> {
    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyViewModelCreationExtras
    }
}
