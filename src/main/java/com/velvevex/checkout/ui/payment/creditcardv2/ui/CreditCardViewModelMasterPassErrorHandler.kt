/*
 * Hands any ErrorData synchronously to the view model's handleResult and does nothing else.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

class CreditCardViewModelMasterPassErrorHandler(
    private val viewModel: CreditCardViewModel
) : Function1<ErrorData, Unit> {
    override fun invoke(p1: ErrorData) {
        viewModel.handleResult(p1)
    }
}
