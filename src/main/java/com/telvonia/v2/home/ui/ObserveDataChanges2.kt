/*
 * Shows the loading overlay only for a true value; false or null shows content, and a null binding
 * skips both.
 */
package com.telvonia.v2.home.ui

/**
 * Observes changes in the data
 */
internal suspend inline fun HomeFragment.observeDataChanges2() {

    homeViewModel.loadingState
        .collect { isLoading ->
            if (isLoading == true) {
                binding?.stateLayout?.showLoadingWithOverDraw()
            } else {
                binding?.stateLayout?.showContent()
            }
        }

}
