/*
 * Adapts viewModel.handleResult, not emitResult as the other emitters do, into a Callback of
 * ErrorData.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import functions.Callback

class LinkMasterPassCardsEmitter constructor(
    private val viewModel: CreditCardViewModel
) : Callback<ErrorData> {
    
    override fun invoke(p: ErrorData) {
        viewModel.handleResult(p)
    }
}
