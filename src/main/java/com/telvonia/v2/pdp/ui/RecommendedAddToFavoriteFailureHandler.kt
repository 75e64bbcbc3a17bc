/*
 * Routes a recommended product's favorite failure to the same view model handler that the other
 * favorite operations use.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason

class RecommendedAddToFavoriteFailureHandler(
    private val viewModel: ProductDetailViewModel
) {
    suspend operator fun invoke(failure: Reason) {
        viewModel.handleFavoriteOperationFailure(failure)
    }
}
