/*
 * Function object that, when called, sends ClearScrollToNewCardInformationAction through the given
 * view model's sendEvent.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.ui.callbacks.ClearScrollToNewCardInformationAction

class ClearScrollToNewCardInformationReference(
    private val receiver: CreditCardViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.sendEvent(ClearScrollToNewCardInformationAction)
    }
}
