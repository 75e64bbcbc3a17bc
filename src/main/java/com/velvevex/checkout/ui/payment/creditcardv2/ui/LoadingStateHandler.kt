/*
 * Forwards its argument, which must be an EmbroideryStatus or the cast throws, to the view model's
 * loading state.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.EmbroideryStatus

class LoadingStateHandler(
    private val viewModel: CreditCardViewModel
) : (Any?) -> Unit {
    override fun invoke(loadingState: Any?) {
        viewModel.updateLoadingState(loadingState as EmbroideryStatus)
    }
}
