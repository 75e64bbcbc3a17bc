package com.velvevex.checkout.ui.payment.transfer

import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentBankTransferInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import app.checkout.state.ErrorResult
import result.SuccessResult

/**
 * Sends transferDto exactly as the input handlers last filled it. isFormValid is not checked here.
 */
internal suspend fun TransferViewModel.finishPaymentTransfer() {
    bankTransferInteractor.execute(PaymentBankTransferInteractor.BankTransferRequest(transferDto)).collect {
        when (it) {
            is SuccessResult -> {
                handleSuccess(it.data, it.message)
            }

            is ErrorResult -> {
                handleFailure(it.reason)
            }

            is ErrorResult2 -> {
                handleError(it)
            }
        }
    }
}
