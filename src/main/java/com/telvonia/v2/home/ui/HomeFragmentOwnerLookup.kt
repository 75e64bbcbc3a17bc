/*
 * Hands back the fragment it was built with, never null.
 */
package com.telvonia.v2.home.ui

import functions.NoArgAction

class HomeFragmentOwnerLookup(
    private val fragment: HomeFragment,
) : NoArgAction<HomeFragment?> {
    override fun invoke(): HomeFragment = fragment
}
