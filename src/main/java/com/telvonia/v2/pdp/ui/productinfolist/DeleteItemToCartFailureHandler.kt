/*
 * Passes a failed cart-item deletion to the view model's shared cart-operation failure handling.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import com.velvevex.repository.interactors.base.Reason

class DeleteItemToCartFailureHandler(
    private val viewModel: ProductInfoListViewModel
) {

    operator fun invoke(failureReason: Reason) =
        viewModel.handleCartOperationFailure(failureReason)
}
