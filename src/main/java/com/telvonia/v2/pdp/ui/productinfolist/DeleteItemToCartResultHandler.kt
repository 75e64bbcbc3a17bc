/*
 * Turns each state of a remove-from-cart call into view-model work. On success it tracks the
 * removal and sends a Success cart event. A failure goes to the onFailure callback, and loading
 * states pass unchanged into the cart events channel.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Failure
import com.velvevex.repository.interactors.base.Reason
import app.checkout.state.Success

class DeleteItemToCartResultHandler(
    private val viewModel: ProductInfoListViewModel,
    private val onFailure: (Reason) -> Unit,
    private val quantity: Int
) {

    operator fun invoke(apiResult: Result) {
        when (apiResult) {
            is Success -> {
                val cartMessage = apiResult.responseMessage
                // Tracks the removal with the quantity given at construction and forces removal of
                // the item.
                viewModel.marketingManager.trackRemoveFromCart(
                    buildCartRequest = viewModel.buildAddToCartRequest(quantity = quantity),
                    forceRemoveItem = true
                )
                // A null message or null content becomes an empty string.
                viewModel._cartEvents.trySend(Success(null, cartMessage?.content.orEmpty()))
            }

            is Failure -> onFailure(apiResult.error)

            is LoadingState -> viewModel._cartEvents.trySend(apiResult)
        }
    }
}
