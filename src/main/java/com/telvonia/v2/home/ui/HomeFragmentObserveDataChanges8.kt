/*
 * Suspends while passing each deliveryChanges value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges8() {
    homeViewModel.deliveryChanges.collect(HomeEventHandler(this, 14))
}
