package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

/**
 * A suspending callback used by `initFetchMasterPassCards()` that forwards every
 * [ErrorData] to [CreditCardViewModel.handleResult].
 **/
internal class InitFetchMasterPassCardsFunction(
    private val viewModel: CreditCardViewModel
) : suspend (ErrorData) -> Unit {

    /**
     * Unlike the emitResult callbacks, this suspends until handleResult completes.
     */
    override suspend fun invoke(data: ErrorData) = viewModel.handleResult(data)
}
