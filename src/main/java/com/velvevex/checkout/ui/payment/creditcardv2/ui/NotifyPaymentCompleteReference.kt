/*
 * Function object that, when called, sends NotifyPaymentComplete on the fragment's view model
 * event channel.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkout.payment.state.NotifyPaymentComplete

class NotifyPaymentCompleteReference(
    private val receiver: CreditCardFragment
) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModel.eventChannel.trySend(NotifyPaymentComplete)
    }
}
