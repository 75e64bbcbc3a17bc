/*
 * Turns the transaction validation result into a one-shot success event on the view model's
 * channel, or an error toast on failure.
 */
package com.velvevex.common.v2.dialog.masterpassotp

import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success
import masterpass.otp.MasterPassOtpViewModel

class ValidateTransactionResultHandler(private val viewModel: MasterPassOtpViewModel) {
    /**
     * trySend never suspends, and its result is ignored, so a send the channel refuses is dropped
     * silently.
     */
    suspend fun handle(result: Result2) = when (result) {
        is Success -> viewModel.eventChannel.trySend(Unit)
        is Failure -> viewModel.postErrorToast(result.error)
        is LoadingState -> {}
        else -> throw IllegalStateException("onEachResource result source is unknown")
    }
}
