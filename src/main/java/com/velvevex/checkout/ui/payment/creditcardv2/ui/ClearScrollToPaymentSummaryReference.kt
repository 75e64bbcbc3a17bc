/*
 * Function object that, when called, sends ClearScrollToPaymentSummaryAction through the given
 * view model's sendEvent.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.ui.callbacks.ClearScrollToPaymentSummaryAction

class ClearScrollToPaymentSummaryReference(
    private val receiver: CreditCardViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.sendEvent(ClearScrollToPaymentSummaryAction)
    }
}
