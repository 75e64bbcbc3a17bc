/*
 * Maps the result of paying without the mobile flow to an event on eventChannel. Success posts
 * OrderDetailLoaded, the same event getOrderDetailForThreeDPayment sends, so one observer handler
 * serves both paths.
 */
package com.velvevex.checkout.ui.payment.mobile

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

fun MobilePaymentViewModel.onPaymentWithoutMobileResult(interactorResult: ApiResult<PaymentOrderEntity>) {
    // ErrorResult posts Error with its reason and InteractorFailure posts Completed. Any other
    // result type throws IllegalStateException from the else branch.
    when (interactorResult) {
        is SuccessResult -> {
            val model = interactorResult.data
            eventChannel.trySend(MobilePaymentEvent.OrderDetailLoaded(model))
            InteractorOutcome.Success
        }

        is ErrorResult -> {
            val errorContent = interactorResult.reason
            eventChannel.trySend(MobilePaymentEvent.Error(errorContent))
            InteractorOutcome.Error(errorContent)
        }

        is ErrorResult2.InteractorFailure -> {
            eventChannel.trySend(MobilePaymentEvent.Completed)
            InteractorOutcome.Failure
        }

        else -> throw IllegalStateException()
    }
}
