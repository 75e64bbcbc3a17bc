/*
 * Collects errorFlow and matches each value against the four ErrorEvent cases; none of the
 * branches runs any code.
 */
package com.telvonia.v2.home.ui

internal suspend inline fun HomeFragment.observeDataChanges10() {

    homeViewModel.errorFlow
        .collect {
            when (it) {
                is HomeViewModel.ErrorEvent.Error -> {}
                is HomeViewModel.ErrorEvent.Loading -> {}
                is HomeViewModel.ErrorEvent.Success -> {}
                is HomeViewModel.ErrorEvent.HomeFragmentError -> {}
            }
        }

}
