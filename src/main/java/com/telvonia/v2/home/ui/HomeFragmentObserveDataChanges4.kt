/*
 * Suspends while passing each storeChanges value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges4() {
    homeViewModel.storeChanges.collect(HomeEventHandler(this, 10))
}
