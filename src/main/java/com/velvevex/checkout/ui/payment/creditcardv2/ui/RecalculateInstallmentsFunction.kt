package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

/**
 * A callback that forwards [ErrorData] events to `CreditCardViewModel.emitResult`.
 *
 * Used as `onResource` by `getRecalculateInstallmentsFlow()`.
 **/
internal class RecalculateInstallmentsFunction(
    private val viewModel: CreditCardViewModel
) : (ErrorData) -> Unit {

    /**
     * Passes each error through as is, with no filtering or mapping.
     */
    override fun invoke(data: ErrorData) = viewModel.emitResult(data)
}
