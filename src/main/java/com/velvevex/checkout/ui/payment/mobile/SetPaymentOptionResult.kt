/*
 * Maps the result of setting a payment option to an event on eventChannel. On success only the
 * price is forwarded, as PriceUpdated, and null data yields a null price rather than an exception.
 */
package com.velvevex.checkout.ui.payment.mobile

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity

fun MobilePaymentViewModel.onSetPaymentOptionResult(interactorResult: ApiResult<SetPaymentOptionEntity>) {
    // ErrorResult posts Error with its reason and InteractorFailure posts Completed. Any other
    // result type, including other ErrorResult2 subtypes, throws IllegalStateException.
    when (interactorResult) {
        is SuccessResult -> {
            val model = interactorResult.data
            eventChannel.trySend(MobilePaymentEvent.PriceUpdated(model?.price))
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
