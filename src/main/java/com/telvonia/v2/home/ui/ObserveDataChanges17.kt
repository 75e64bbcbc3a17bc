/*
 * Registers two separate observers: primary events go to handlePrimaryEvent and secondary events
 * go to handleSecondaryEvent.
 */
package com.telvonia.v2.home.ui

import util.FragmentExtensions

internal suspend inline fun HomeFragment.observeDataChanges17() {

    FragmentExtensions.observe(this, homeViewModel.primaryEvents) { event ->
        handlePrimaryEvent(event)
    }
    FragmentExtensions.observe(this, homeViewModel.secondaryEvents) { event ->
        handleSecondaryEvent(event)
    }

}
