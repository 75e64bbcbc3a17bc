/*
 * Function object that, when called, sends ClearInstallmentOptionsAction through the given view
 * model's sendEvent.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.ui.callbacks.ClearInstallmentOptionsAction

class ClearInstallmentOptionsReference(
    private val receiver: CreditCardViewModel
) : () -> Unit {
    override operator fun invoke() {
        receiver.sendEvent(ClearInstallmentOptionsAction)
    }
}
