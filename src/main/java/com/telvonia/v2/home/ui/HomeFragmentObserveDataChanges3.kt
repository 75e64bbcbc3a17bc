package com.telvonia.v2.home.ui

import app.home.HomeEventHandler
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun HomeFragment.observeDataChanges3() {
    // Suspends until the prompt's stream completes or the caller is cancelled, so it needs its own
    // coroutine. The view model sends the prompt as notificationPermission (HomeStartupAction's name).
    homeViewModel.notificationPermission.receiveAsFlow().collect(HomeEventHandler(this, 9))
}
