/*
 * Suspends while passing each widgetsState value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeHomeViewState4() {
    homeViewModel.widgetsState.collect(HomeEventHandler(this, 17))
}
