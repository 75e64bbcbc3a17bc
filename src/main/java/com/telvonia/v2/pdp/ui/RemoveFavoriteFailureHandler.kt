/*
 * Forwards a failed remove-from-favorites reason to the view model's shared favorite failure
 * handler.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason

class RemoveFavoriteFailureHandler(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(failure: Reason) {
        viewModel.handleFavoriteOperationFailure(failure)
    }
}
