/*
 * Forwards any ErrorData it receives unchanged to the view model's emitResult and returns nothing
 * else.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

class CreditCardViewModelCraftgateErrorHandler(
    private val viewModel: CreditCardViewModel
) : Function1<ErrorData, Unit> {
    override fun invoke(p1: ErrorData) {
        viewModel.emitResult(p1)
    }
}
