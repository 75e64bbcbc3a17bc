/*
 * Reacts to the result of deleting a saved card. On Success it posts a ShowSuccessMessage event,
 * but only when the result carries message content. A Failure goes to onError.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import functions.Callback
import checkout.payment.state.ShowSuccessMessage

class DeleteCraftgateSavedCardCollector constructor(
    private val onError: Callback<ErrorData>,
    private val viewModel: CreditCardViewModel
) {
    /**
     * The payload type is never read. LoadingState is a no-op, and any other Result type throws
     * IllegalStateException.
     */
    suspend fun collect(result: Result<*>) {
        when (result) {
            is Success -> result.message?.content?.let { content -> viewModel.eventChannel.post(ShowSuccessMessage(content)) }
            is Failure -> onError(result.errorData)
            is LoadingState -> Unit
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
