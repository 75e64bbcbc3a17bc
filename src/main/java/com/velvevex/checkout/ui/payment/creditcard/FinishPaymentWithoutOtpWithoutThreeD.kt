/*
 * Routes the same payment request as finishPaymentWithoutOtpWithoutPaymentDetails: success to
 * handleSuccess with the message field, a plain failure to handleError, a v2 error to
 * handleErrorResult. Nothing here changes creditCardDto before it is sent.
 */
package com.velvevex.checkout.ui.payment.creditcard

import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentCreditCardInteractor
import com.velvevex.repository.interactors.base.ErrorResult2

suspend fun CreditCardViewModel.finishPaymentWithoutOtpWithoutThreeD() {
    paymentCreditCardInteractor
        .execute(PaymentCreditCardInteractor.CreditCardRequest(creditCardDto))
        .collect { result ->
            when (result) {
                is SuccessResult -> handleSuccess(result.data, result.message)
                is ErrorResult   -> handleError(result.reason)
                is ErrorResult2  -> handleErrorResult(result)
            }
        }
}
