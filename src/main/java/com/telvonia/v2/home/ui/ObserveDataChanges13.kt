/*
 * Passes every mainSocketMessage value to the same handleSocketEvents handler.
 */
package com.telvonia.v2.home.ui

internal suspend inline fun HomeFragment.observeDataChanges13() {

    homeViewModel.mainSocketMessage
        .collect { event ->
            handleSocketEvents(event)
        }

}
