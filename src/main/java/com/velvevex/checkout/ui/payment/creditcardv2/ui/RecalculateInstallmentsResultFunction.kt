/*
 * Adapts a status callback for recalculate-installments results by forwarding each status to the
 * view model's loading-state update.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.EmbroideryStatus

/**
 * Updates the loading status for recalculate installments.
 **/
internal class RecalculateInstallmentsResultFunction(
    private val viewModel: CreditCardViewModel
) : (EmbroideryStatus) -> Unit {

    override fun invoke(status: EmbroideryStatus) = viewModel.updateLoadingState(status)
}
