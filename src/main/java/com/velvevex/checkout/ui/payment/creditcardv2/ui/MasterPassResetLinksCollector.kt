/*
 * Handles the result of resetting MasterPass links. A Success sends
 * ClearMasterPassInformationAction through viewModel.sendEvent, and a Failure goes to onError.
 * Loading is ignored, and any other Result type throws IllegalStateException.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.ui.callbacks.ClearMasterPassInformationAction
import functions.Callback

class MasterPassResetLinksCollector constructor(
    private val onError: Callback<ErrorData>,
    private val viewModel: CreditCardViewModel
) {
    suspend fun collect(result: Result<*>) = when (result) {
        is Success -> viewModel.sendEvent(ClearMasterPassInformationAction)
        is Failure -> onError(result.errorData)
        is LoadingState -> Unit
        else -> throw IllegalStateException("onEachResource result source is unknown")
    }
}
