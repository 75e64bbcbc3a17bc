/*
 * Supplies the creation extras for a view model by resolving the lazy owner and taking that
 * owner's default extras.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Kotlin class implementing functional type 'Function0'
class CartFragmentExtrasLambda(
    val lazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val owner = lazy.value
        // An owner without a default factory gets CreationExtras.Empty instead of null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
