/*
 * Destructures each loading pair and forwards it to updateFeatureLoadingState.
 */
package com.telvonia.v2.home.ui

internal suspend inline fun HomeFragment.observeDataChanges15() {

    homeViewModel.featureLoadingState
        .collect { (feature, isLoading) ->
            updateFeatureLoadingState(feature, isLoading)
        }

}
