/*
 * Turns the result of a recommended product's cart quantity change into analytics events and a
 * cart UI state. On success, it compares the requested quantity with the quantity in the cart to
 * choose removal or addition tracking, then shows the response message. An ErrorResult goes to the
 * onError callback, and an interrupted interactor hides the cart state.
 */
package com.telvonia.v2.pdp.ui

import app.home.widget.WidgetProductContent
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.Reason
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import uistate.CartUiState

/**
 * Recommended product ekleme istegi sonucunu isler.
 */
internal class AddRecommendedProductToCartHandler(
    private val quantity: Int,
    private val cartItem: WidgetProductContent,
    private val viewModel: ProductDetailViewModel,
    private val onError: (Reason) -> Unit
) {
    fun handle(result: ApiResult<*>) {
        if (result is SuccessResult<*>) {
            val info = result.message as? BaseResponseMessage
            // Zero or more counts as an addition. For example, quantity 5 with 2 in the cart gives
            // 3, while quantity 3 with 5 in the cart gives -2, a removal.
            val quantityDiff = quantity - cartItem.quantityInCart
            if (quantityDiff < 0) {
                // A quantity drop is tracked with a null position and false.
                viewModel.marketingAnalytics.trackCartRemoval(cartItem, null, false)
            } else {
                // The search-attributed add event is sent only when the search query is non-null
                // and non-empty. A zero difference also reaches this branch and is tracked as an
                // addition of 0.
                viewModel.searchQuery
                    ?.takeIf(String::isNotEmpty)
                    ?.let { searchQuery ->
                        val sku = cartItem.productId
                        viewModel.wawlabsTracker.sendAddToCartData(sku, searchQuery)
                    }
                viewModel.marketingAnalytics.trackCartAddition(cartItem, quantityDiff)
            }
            // A message that is not a BaseResponseMessage gives a Message state with empty text.
            viewModel.cartUiState.value = CartUiState.Message(info?.content ?: "")
        } else if (result is ErrorResult) {
            val error = result.reason
            onError(error)
        } else if (result is ErrorResult2.InteractorFailure) {
            viewModel.cartUiState.value = CartUiState.Hidden
        } else {
            // Any other ApiResult subtype throws.
            throw IllegalStateException()
        }

        // Outcome of the result; the value is not used.
        when (result) {
            is SuccessResult<*> -> InteractorOutcome.Success
            is ErrorResult -> InteractorOutcome.Failure(result.reason)
            is ErrorResult2.InteractorFailure -> InteractorOutcome.Interrupted
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
