package com.telvonia.v2.pdp.ui.productinfolist

import app.checkout.state.NetworkError
import result.Reason

class AddFavoriteFailureHandler(
    private val viewModel: ProductInfoListViewModel
) {
    /**
     * Status is re-read first so observers get the repository's value back. Only network errors
     * raise an event; other reasons stay silent.
     */
    operator fun invoke(failureReason: Reason) {
        viewModel.syncFavoriteStatus()
        if (failureReason is NetworkError) viewModel._networkErrorEvents.trySend(
            NetworkErrorEvent.FavoriteFailed
        )
    }
}
