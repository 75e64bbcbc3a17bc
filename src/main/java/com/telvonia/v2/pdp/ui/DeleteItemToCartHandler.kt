package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.Reason
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import uistate.CartUiState

/**
 * Product detail sepetten urun silme istegi sonucunu isler.
 */
internal class DeleteItemToCartHandler(
    private val onError: (Reason) -> Unit,
    private val viewModel: ProductDetailViewModel,
    private val position: Int
) {
    fun handle(result: ApiResult<*>) {
        if (result is SuccessResult<*>) {
            val info = result.message as? BaseResponseMessage
            // The cart item is rebuilt from the position only on success, after the deletion is
            // confirmed.
            // Kept out: of another version of the app: a marketing manager's cart deletion event (marketingManager, buildCartItem(position), MarketingManager.trackCartDeletion), which this version's ProductDetailViewModel does not have; nothing creates this handler (the recommended products' removals report through DeleteFromCartAction's onRecommendedProductRemoveFromCartClicked):
            // viewModel.marketingManager.trackCartDeletion(viewModel.buildCartItem(position = position), true)
            // A null message gives a Message state with empty text.
            viewModel.cartUiState.value = CartUiState.Message(info?.content ?: "")
        } else if (result is ErrorResult) {
            val error = result.reason
            onError(error)
        } else if (result is ErrorResult2.InteractorFailure) {
            // An interrupted call only hides the cart state. onError is not called.
            viewModel.cartUiState.value = CartUiState.Hidden
        } else {
            // Any other ApiResult subtype is rejected here.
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
