/*
 * Shows the agreements error, waits three seconds, then clears it, so the caller stays suspended
 * for the whole three seconds.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.agreement2.ClearAgreementsErrorAction
import app.agreement2.ShowAgreementsErrorAction
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun CreditCardViewModel.onValidationResult() {
    sendEvent(ShowAgreementsErrorAction)
    delay(3.seconds)
    sendEvent(ClearAgreementsErrorAction)
}
