/*
 * Ignores the flow collector it receives and only sends UpdateStatusAction with LoadingStateAlt to
 * the view model; nothing is emitted into the flow.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.LoadingStateAlt
import actions.UpdateStatusAction

class CreditCardViewModelSendLoadingEffect(
    private val viewModel: CreditCardViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Unit>) {
        viewModel.sendEvent(UpdateStatusAction(LoadingStateAlt))
    }
}
