/*
 * Suspends while passing each homeViewState value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeHomeViewState3() {
    homeViewModel.homeViewState.collect(HomeEventHandler(this, 16))
}
