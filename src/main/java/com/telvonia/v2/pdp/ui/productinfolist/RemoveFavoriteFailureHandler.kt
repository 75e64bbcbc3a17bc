/*
 * Handles a failed remove-favorite request: the view model refreshes the favorite status, and a
 * Failure event is sent only for network errors.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import app.checkout.state.Failure
import app.checkout.state.NetworkError
import com.velvevex.repository.interactors.base.Reason

class RemoveFavoriteFailureHandler(
    private val viewModel: ProductInfoListViewModel
) {
    operator fun invoke(failureReason: Reason) {
        viewModel.refreshFavoriteStatus()
        // Any other reason sends nothing, and the trySend result is not checked.
        if (failureReason is NetworkError) viewModel.errorEvents.trySend(
            Failure(failureReason)
        )
    }
}
