package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import checkout.payment.state.CheckoutMainViewState
import v0.I_2
import v0.e0_2

// When requested, brings the section into view, notifies the optional controller and reports back.
internal suspend fun bringSummaryStateIntoView(
    uiState: CheckoutMainViewState,
    bringIntoViewRequester: BringIntoViewRequester,
    controller: e0_2?,
    onBroughtIntoView: () -> Unit
) {
    // This reads the summary state rather than the card state. Without a request the callback is
    // skipped.
    if (!uiState.summaryState.scrollRequested) {
        return
    }
    bringIntoViewRequester.bringIntoView()
    // A non-null controller must also be an I_2, or the cast throws.
    if (controller != null) {
        (controller as I_2).a()
    }
    // The callback runs only after bringIntoView returns and the controller is notified.
    onBroughtIntoView()
}
