/*
 * Sends the creditCardDto built by the view model's field handlers to the payment interactor and
 * routes each result: success to postResult with the server message, failures to postError or
 * handleErrorResult.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardInteractor

/**
 * Suspends until the flow ends; the caller supplies the coroutine.
 */
suspend fun CreditCardViewModel.finishPaymentWithOtp() {
    paymentCreditCardInteractor
        .execute(PaymentCreditCardInteractor.CreditCardRequest(creditCardDto))
        .collect { result ->
            when (result) {
                is SuccessResult -> postResult(result.data, result.responseMessage)
                is ErrorResult   -> postError(result.reason)
                is ErrorResult2  -> handleErrorResult(result)
            }
        }
}
