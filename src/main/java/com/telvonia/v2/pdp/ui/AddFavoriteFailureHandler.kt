/*
 * Passes a failed add-to-favorites reason, unchanged, to the view model's shared favorite failure
 * handling.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason

class AddFavoriteFailureHandler(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(failure: Reason) {
        viewModel.handleFavoriteOperationFailure(failure)
    }
}
