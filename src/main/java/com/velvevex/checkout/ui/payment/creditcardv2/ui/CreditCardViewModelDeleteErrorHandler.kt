/*
 * Suspending callback that passes any ErrorData straight to the view model's handleResult and does
 * nothing else.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

class CreditCardViewModelDeleteErrorHandler(
    private val viewModel: CreditCardViewModel
) : suspend (ErrorData) -> Unit {
    override suspend fun invoke(p1: ErrorData) {
        viewModel.handleResult(p1)
    }
}
