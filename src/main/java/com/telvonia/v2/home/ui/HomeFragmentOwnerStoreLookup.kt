/*
 * Returns the looked-up fragment cast to ViewModelStoreOwner, so a non-owner throws.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.ViewModelStoreOwner
import functions.NoArgAction

class HomeFragmentOwnerStoreLookup(
    private val ownerLookup: HomeFragmentOwnerLookup,
) : NoArgAction<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =
        (ownerLookup.invoke() as ViewModelStoreOwner)
}
