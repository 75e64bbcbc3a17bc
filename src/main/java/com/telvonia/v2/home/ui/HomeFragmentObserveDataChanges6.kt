/*
 * Suspends while passing each timeSlotChanges value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges6() {
    homeViewModel.timeSlotChanges.collect(HomeEventHandler(this, 12))
}
