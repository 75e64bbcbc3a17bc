package com.telvonia.v2.pdp.ui.productinfolist

import com.velvevex.repository.interactors.base.ResultState
import com.velvevex.repository.model.entities.BaseResponseMessage
import events.CartEvent
import result.ApiResult
import app.checkout.state.ErrorResult
import com.velvevex.repository.interactors.base.Reason
import result.SuccessResult

/**
 * The removal quantity is fixed when the handler is created and is used for tracking on success.
 */
class DeleteItemToCartResultHandler(
    private val viewModel: ProductInfoListViewModel,
    private val onFailure: (Reason) -> Unit,
    private val quantity: Int
) {

    operator fun invoke(apiResult: ApiResult<BaseResponseMessage>) {
        when (apiResult) {
            is SuccessResult -> {
                val cartMessage = apiResult.message
                // Unlike the decrease path in the view model, this tracks the removal with
                // forceRemoveItem set to true.
                viewModel.marketingManager.trackRemoveFromCart(
                    buildCartRequest = viewModel.buildCartRequest(quantity = quantity),
                    forceRemoveItem = true
                )
                viewModel._cartEvents.trySend(CartEvent.Success(cartMessage?.content.orEmpty()))
            }

            is ErrorResult -> onFailure(apiResult.reason)

            is ResultState.Loading -> viewModel._cartEvents.trySend(CartEvent.Loading)
        }
    }
}
