/*
 * Reacts to the outcome of an OTP resend: success restarts the countdown, failure shows an error
 * toast, and loading is ignored.
 */
package com.velvevex.common.v2.dialog.masterpassotp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success
import masterpass.otp.MasterPassOtpViewModel

class ResendOtpResultHandler(private val viewModel: MasterPassOtpViewModel) {
    /**
     * Any Result2 other than these three cases throws.
     */
    suspend fun handle(result: Result2) = when (result) {
        // A new code was sent: restart the countdown
        is Success -> viewModel.pendingJob?.cancel().run {
            // The earlier job is cancelled first so its countdown stops writing remainingTime. run
            // still executes when pendingJob is null, so a countdown always starts.
            viewModel.pendingJob = viewModel.viewModelScope.launch { OtpCountdown(viewModel).run() }
        }
        is Failure -> viewModel.postErrorToast(result.error)
        is LoadingState -> {}
        else -> throw IllegalStateException("onEachResource result source is unknown")
    }
}
