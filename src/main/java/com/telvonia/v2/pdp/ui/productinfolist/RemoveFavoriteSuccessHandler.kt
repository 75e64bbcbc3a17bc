/*
 * Handles a successful remove-favorite request by reporting it to the marketing tracker, using the
 * product id from the view model's screen arguments.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import com.velvevex.repository.model.entities.BaseResponseMessage

class RemoveFavoriteSuccessHandler(
    private val viewModel: ProductInfoListViewModel
) {
    operator fun invoke(content: BaseResponseMessage?) {
        viewModel.marketingManager.trackRemoveFromFavorites(productId = viewModel.productInfoListArguments.productId)
    }
}
