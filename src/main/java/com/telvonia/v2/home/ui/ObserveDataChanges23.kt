/*
 * Collects the home UI state. Success stops refreshing and rebuilds the list, Loading shows the
 * overlay, Error is handed to the main activity's view model, and None is ignored.
 */
package com.telvonia.v2.home.ui

import com.google.gson.Gson

internal suspend inline fun HomeFragment.observeDataChanges23() {

    homeViewModel.uiState
        .collect { state ->
            when (state) {
                is UI.Success<HomeModel> -> {
                    binding?.refreshLayout?.isRefreshing = false

                    with(binding) {
                        stateLayout.showContent()
                    }

                    // Each success serializes the model to JSON with a new Gson, and the current
                    // adapter is dropped before initRecyclerView receives that string.
                    val resultString = Gson().toJson(state.value)
                    binding.recyclerView.adapter = null
                    initRecyclerView(resultString, true)
                }

                is UI.Loading -> {
                    with(binding) {
                        stateLayout.showLoadingWithOverDraw()
                    }
                }

                is UI.Error -> {
                    mainActivityViewModel.onError(state)
                }

                is UI.None -> {}
            }
        }

}
