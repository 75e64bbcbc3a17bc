/*
 * Passes every socketMessage value, unchanged, to handleSocketEvents.
 */
package com.telvonia.v2.home.ui

internal suspend inline fun HomeFragment.observeDataChanges12() {

    homeViewModel.socketMessage
        .collect { event ->
            handleSocketEvents(event)
        }

}
