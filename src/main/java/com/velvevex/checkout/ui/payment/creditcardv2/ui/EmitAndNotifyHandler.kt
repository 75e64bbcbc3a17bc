/*
 * Casts its argument to ErrorData, emits it as the view model's result and only then sends
 * NotifyPaymentComplete on the event channel.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkout.payment.state.NotifyPaymentComplete
import app.checkout.state.ErrorData

class EmitAndNotifyHandler(
    private val viewModel: CreditCardViewModel
) : (Any?) -> Unit {

    override fun invoke(config: Any?) {
        viewModel.emitResult(config as ErrorData)
        viewModel.eventChannel.trySend(NotifyPaymentComplete)
    }
}
