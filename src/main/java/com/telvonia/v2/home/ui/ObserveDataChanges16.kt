/*
 * Forwards every shared view model event to handleSharedEvent through FragmentExtensions.observe.
 */
package com.telvonia.v2.home.ui

import util.FragmentExtensions

internal suspend inline fun HomeFragment.observeDataChanges16() {

    FragmentExtensions.observe(this, sharedViewModel.sharedEvents) { event ->
        handleSharedEvent(event)
    }

}
