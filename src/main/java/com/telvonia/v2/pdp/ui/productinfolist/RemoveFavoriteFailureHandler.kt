package com.telvonia.v2.pdp.ui.productinfolist

import app.checkout.state.NetworkError
import result.Reason

class RemoveFavoriteFailureHandler(
    private val viewModel: ProductInfoListViewModel
) {
    /**
     * As with adding, status is re-synced before anything else, and only network errors are
     * reported; other failures emit nothing.
     */
    operator fun invoke(failureReason: Reason) {
        viewModel.syncFavoriteStatus()
        if (failureReason is NetworkError) viewModel._networkErrorEvents.trySend(
            NetworkErrorEvent.FavoriteFailed
        )
    }
}
