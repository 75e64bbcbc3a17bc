/*
 * Sends the view model's transferRequest to the bank transfer interactor and routes each emitted
 * result to the model's success or error handlers.
 */
package com.velvevex.checkout.ui.payment.transfer

import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentBankTransferInteractor
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2

internal suspend fun TransferViewModel.finishPaymentTransfer() {
    // Suspends until the flow completes, and each emission is handled in turn.
    bankTransferInteractor.execute(PaymentBankTransferInteractor.BankTransferRequest(transferRequest)).collect {
        when (it) {
            is SuccessResult -> {
                postResult(it.data, it.responseMessage)
            }

            is ErrorResult -> {
                postError(it.reason)
            }

            is ErrorResult2 -> {
                // ErrorResult2 goes to handleError whole, not just its reason.
                handleError(it)
            }
        }
    }
}
