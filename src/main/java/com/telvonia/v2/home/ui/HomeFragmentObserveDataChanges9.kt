/*
 * Suspends while passing each errorEvents value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges9() {
    homeViewModel.errorEvents.collect(HomeEventHandler(this, 15))
}
