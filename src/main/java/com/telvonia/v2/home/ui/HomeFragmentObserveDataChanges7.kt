/*
 * Suspends while passing each addressChanges value to a HomeEventHandler for this fragment.
 */
package com.telvonia.v2.home.ui

import app.home.HomeEventHandler

internal suspend fun HomeFragment.observeDataChanges7() {
    homeViewModel.addressChanges.collect(HomeEventHandler(this, 13))
}
