/*
 * Returns view-model creation extras for a lazily resolved owner: the owner's defaults when it has
 * a default factory, otherwise empty extras; a non-owner value fails the cast.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import functions.NoArgAction
import viewmodel.EmptyViewModelCreationExtras

class HomeFragmentExtrasLookup(
    private val lazyOwner: Lazy<Any?>,
) : NoArgAction<Any> {
    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyViewModelCreationExtras
    }
}
