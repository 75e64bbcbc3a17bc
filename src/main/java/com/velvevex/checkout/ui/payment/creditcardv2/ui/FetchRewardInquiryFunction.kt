package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData

/**
 * A callback that forwards [ErrorData] events to `CreditCardViewModel.emitResult`.
 *
 * Used by `fetchRewardInquiry()`.
 **/
internal class FetchRewardInquiryFunction(
    private val viewModel: CreditCardViewModel
) : (ErrorData) -> Unit {

    /**
     * Every error is forwarded unchanged; nothing is filtered or mapped here.
     */
    override fun invoke(data: ErrorData) = viewModel.emitResult(data)
}
