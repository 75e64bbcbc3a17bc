/*
 * Sends the chosen bank with the entered account, branch and IBAN to the interactor; success
 * stores the result in ownerIbanError and invokes the callback, while errors go to the model's
 * error handlers.
 */
package com.velvevex.checkout.ui.payment.transfer

import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto
import com.velvevex.repository.model.hybrisentities.PaymentOption
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2

internal suspend fun TransferViewModel.setPaymentOptions(
    bank: PaymentOption,
    account: String,
    branch: String,
    iban: String,
    onResult: () -> Unit
) {
    setPaymentOptionsInteractor.execute(
        SetPaymentOptionsInteractor.SetPaymentOptionsRequest(SetPaymentOptionsDto(bank.cardFamily, account, branch, iban))
    ).collect {
        when (it) {
            is SuccessResult -> {
                ownerIbanError.value = it.data
                // Runs only on success, after ownerIbanError is set, so the callback sees the new
                // value.
                onResult()
            }

            is ErrorResult -> {
                postError(it.reason)
            }

            is ErrorResult2 -> {
                handleError(it)
            }
        }
    }
}
