/*
 * Resets the page status to ContentStatus through an UpdateStatusAction, whatever the error was.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import actions.UpdateStatusAction
import app.checkout.state.ContentStatus

internal suspend fun CreditCardViewModel.handleLoadingError() {
    sendEvent(UpdateStatusAction(status = ContentStatus)) // update page states
}
