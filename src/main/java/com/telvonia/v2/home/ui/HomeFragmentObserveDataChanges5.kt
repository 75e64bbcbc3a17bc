/*
 * Suspends while passing each pickupPointChanges value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges5() {
    homeViewModel.pickupPointChanges.collect(HomeEventHandler(this, 11))
}
