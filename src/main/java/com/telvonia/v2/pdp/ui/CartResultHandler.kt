/*
 * Handles the result of a cart quantity change. Success reports the change to analytics and shows
 * the response message, ErrorResult goes to the injected failure callback, and an interactor
 * failure hides the cart UI. Any other result type throws IllegalStateException.
 */
package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import com.velvevex.repository.interactors.base.Reason
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlin.math.abs
import uistate.CartUiState

class CartResultHandler(
    private val failureHandler: (Reason) -> Unit,
    private val viewModel: ProductDetailViewModel,
    private val quantity: Int,
) {
    suspend operator fun invoke(result: ApiResult<*>) {
        when (result) {
            is SuccessResult<*> -> {
                // The sign of quantityInCart minus the constructor's quantity picks the event: for
                // example, 5 − 3 = 2 reports adding 2, and 1 − 3 = −2 reports removing 2.
                notifyMarketing(viewModel.sizeDescriptionState.value.quantityInCart - quantity)
                // A missing or non-BaseResponseMessage payload shows an empty message.
                viewModel.cartUiState.value = CartUiState.Message((result.data as? BaseResponseMessage)?.content.orEmpty())
            }

            is ErrorResult -> {
                failureHandler(result.reason)
            }

            is ErrorResult2.InteractorFailure -> {
                viewModel.cartUiState.value = CartUiState.Hidden
            }

            else -> throw IllegalStateException()
        }
    }

    private fun notifyMarketing(quantityToAdd: Int) {
        // A negative difference means items were taken out of the cart
        if (quantityToAdd < 0) {
            viewModel.marketingAnalytics.trackRemoveFromCart(
                viewModel.createCartProductInfo(quantity = abs(quantityToAdd)),
                false,
            )
            return
        }

        val variantCode = viewModel.barcode()
        val query = viewModel.searchQuery ?: ""
        // The search tracker gets data only when both query and barcode are non-empty, but
        // trackAddToCart runs either way, even for a difference of 0.
        if (!query.isNullOrEmpty() && !variantCode.isNullOrEmpty()) {
            viewModel.wawlabsTracker.sendAddToCartData(variantCode, query)
        }

        viewModel.marketingAnalytics.trackAddToCart(
            viewModel.createCartProductInfo(quantity = quantityToAdd)
        )
    }
}
