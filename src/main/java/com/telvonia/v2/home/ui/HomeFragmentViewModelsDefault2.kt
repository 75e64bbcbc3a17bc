/*
 * A no-argument lambda that calls the wrapped owner producer each time it is invoked and casts the
 * fragment it returns to ViewModelStoreOwner.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault2(
    private val ownerProducer: HomeFragmentViewModelsDefault1
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
