package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

/**
 * A callback that forwards [ErrorData] events to `CreditCardViewModel.emitResult`.
 *
 * Used by `finalizePaymentAndFetchOrderSummary()`.
 **/
internal class FinalizePaymentAndFetchOrderSummaryFunction(
    private val viewModel: CreditCardViewModel
) : (ErrorData) -> Unit {

    override fun invoke(data: ErrorData) = viewModel.emitResult(data)
}
