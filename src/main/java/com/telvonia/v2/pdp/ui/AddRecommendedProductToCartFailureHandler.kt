/*
 * Passes a failed add-to-cart reason for a recommended product to the view model's shared cart
 * failure handling.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason

internal class AddRecommendedProductToCartFailureHandler(
    private val viewModel: ProductDetailViewModel
) : (Reason) -> Unit {
    override fun invoke(reason: Reason) {
        viewModel.handleCartOperationFailure(reason)
    }
}
