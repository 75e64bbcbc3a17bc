/*
 * Adapts viewModel.emitResult into a Callback of ErrorData and passes each error on unchanged.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import functions.Callback

class DeleteCraftgateSavedCardEmitter(
    private val viewModel: CreditCardViewModel
) : Callback<ErrorData> {
    override fun invoke(p: ErrorData) = viewModel.emitResult(p)
}
