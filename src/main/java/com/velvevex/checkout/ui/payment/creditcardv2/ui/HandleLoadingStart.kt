/*
 * Passes the given status unchanged to the page as an UpdateStatusAction event.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import actions.UpdateStatusAction
import app.checkout.state.EmbroideryStatus

internal suspend fun CreditCardViewModel.handleLoadingStart(state: EmbroideryStatus) {
    sendEvent(UpdateStatusAction(status = state)) // update page states
}
