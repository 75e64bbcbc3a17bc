/*
 * Adapts viewModel.updateLoadingState into a Callback of EmbroideryStatus and passes each status
 * on unchanged.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.EmbroideryStatus
import functions.Callback

class CancelVelvevexGiftPaymentTypeClickStateHandler constructor(
    private val viewModel: CreditCardViewModel
) : Callback<EmbroideryStatus> {

    override fun invoke(p: EmbroideryStatus) {
        viewModel.updateLoadingState(p)
    }
}
