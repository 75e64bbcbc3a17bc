/*
 * Ignores both the flow collector and the throwable it receives and only sends UpdateStatusAction
 * with ContentStatus to the view model; nothing is emitted or rethrown.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ContentStatus
import actions.UpdateStatusAction

class CreditCardViewModelSendContentEffect(
    private val viewModel: CreditCardViewModel
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        viewModel.sendEvent(UpdateStatusAction(ContentStatus))
    }
}
