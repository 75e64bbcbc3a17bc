package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges3() {
    // Suspends until marketChanges completes or the caller is cancelled, so it needs its own
    // coroutine.
    homeViewModel.marketChanges.collect(HomeEventHandler(this, 9))
}
