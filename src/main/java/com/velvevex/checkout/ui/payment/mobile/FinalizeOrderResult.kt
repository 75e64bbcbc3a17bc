/*
 * Turns the finalize-order result into a one-off event on eventChannel. Success posts
 * OrderFinalized with the response, an ErrorResult posts Error with its reason, and an
 * InteractorFailure posts Completed.
 */
package com.velvevex.checkout.ui.payment.mobile

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome

fun MobilePaymentViewModel.onFinalizeOrderResult(result: ApiResult<FinalizeMobilePaymentResponse>) {
    // Any other result type reaches the else branch and throws IllegalStateException, including
    // ErrorResult2 cases other than InteractorFailure.
    when (result) {
        is SuccessResult -> {
            val orderEntity = result.data
            eventChannel.trySend(MobilePaymentEvent.OrderFinalized(orderEntity))
            InteractorOutcome.Success
        }

        is ErrorResult -> {
            val error = result.reason
            eventChannel.trySend(MobilePaymentEvent.Error(error))
            InteractorOutcome.Error(error)
        }

        is ErrorResult2.InteractorFailure -> {
            eventChannel.trySend(MobilePaymentEvent.Completed)
            InteractorOutcome.Failure
        }

        else -> throw IllegalStateException()
    }
}
