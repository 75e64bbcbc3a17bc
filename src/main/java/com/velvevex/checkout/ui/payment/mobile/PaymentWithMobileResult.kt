/*
 * Maps the result of the mobile payment call to an event on eventChannel. Success posts
 * RedirectLinksLoaded with the returned links, an ErrorResult posts Error with its reason, and an
 * InteractorFailure posts Completed.
 */
package com.velvevex.checkout.ui.payment.mobile

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity

fun MobilePaymentViewModel.onPaymentWithMobileResult(interactorResult: ApiResult<RedirectLinksEntity>) {
    // Results outside these three cases, such as other ErrorResult2 subtypes, throw
    // IllegalStateException from the else branch instead of posting an event.
    when (interactorResult) {
        is SuccessResult -> {
            val model = interactorResult.data
            eventChannel.trySend(MobilePaymentEvent.RedirectLinksLoaded(model))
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
