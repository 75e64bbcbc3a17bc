/*
 * Routes each value from the add-to-cart flow to the view model: a success shows its message, each
 * error type goes to its own handler, and anything else is ignored.
 */
package com.velvevex.account.ui.favorite.detail

import com.velvevex.repository.interactors.base.ErrorResult2
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.SuccessResult

class AddToMarketCartCollector<T> constructor(
    private val viewModel: AccountFavoriteDetailViewModel
) : FlowCollector<T> {
    override suspend fun emit(result: T) {
        when (result) {
            is SuccessResult<*> -> {
                result.data.let {
                    // Only the message is shown; the data itself is not read.
                    viewModel.showSuccessMessage(result.message)
                }
            }
            is ErrorResult -> { viewModel.handleError(result.error)
            }
            is ErrorResult2 -> {
                viewModel.handleFailure(result)
            }
        }
    }
}
