package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.EmbroideryStatus

/**
 * Updates the loading status for the installment fetch.
 **/
internal class FetchInstallmentsResultFunction(
    private val viewModel: CreditCardViewModel
) : (EmbroideryStatus) -> Unit {

    /**
     * Passes the status straight through to the view model unchanged.
     */
    override fun invoke(status: EmbroideryStatus) = viewModel.updateLoadingState(status)
}
