/*
 * A no-argument lambda that returns the fragment it wraps; HomeFragmentViewModelsDefault2 uses it
 * as its owner producer.
 */
package com.telvonia.v2.home.ui

import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault1(
    private val fragment: HomeFragment
) : Lambda<HomeFragment>(0), () -> HomeFragment {
    override fun invoke() = fragment
}
