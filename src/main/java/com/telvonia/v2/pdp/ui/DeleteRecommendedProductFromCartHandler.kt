/*
 * Turns the result of removing a recommended product from the cart into a removal event and a cart
 * UI state. On success, it tracks the removal for the given item and list position and then shows
 * the response message. An ErrorResult goes to the onError callback, an interrupted interactor
 * hides the cart state, and any other result throws.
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
 * Recommended product silme istegi sonucunu isler.
 */
internal class DeleteRecommendedProductFromCartHandler(
    private val onError: (Reason) -> Unit,
    private val viewModel: ProductDetailViewModel,
    private val cartItem: WidgetProductContent,
    private val position: Int
) {
    fun handle(result: ApiResult<*>) {
        if (result is SuccessResult<*>) {
            val info = result.message as? BaseResponseMessage
            // Removal is tracked only after a success, with the item's list position and true.
            viewModel.marketingAnalytics.trackCartRemoval(cartItem, position, true)
            // A null message, or one that is not a BaseResponseMessage, shows empty text.
            val cartState = CartUiState.Message(info?.content ?: "")
            viewModel.cartUiState.value = cartState
        } else if (result is ErrorResult) {
            val error = result.reason
            onError(error)
        } else if (result is ErrorResult2.InteractorFailure) {
            // An interrupted interactor hides the cart state and does not call onError.
            viewModel.cartUiState.value = CartUiState.Hidden
        } else {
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
