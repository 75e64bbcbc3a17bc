/*
 * Handles a successful add-favorite request by reporting it to the marketing tracker.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import com.velvevex.repository.model.entities.BaseResponseMessage

class AddFavoriteSuccessHandler(
    private val viewModel: ProductInfoListViewModel
) {
    operator fun invoke(content: BaseResponseMessage?) {
        // The tracker gets the cart request built by the view model, with no quantity passed.
        viewModel.marketingManager.trackAddToFavorites(
            buildCartRequest = viewModel.buildAddToCartRequest(quantity = null)
        )
    }
}
