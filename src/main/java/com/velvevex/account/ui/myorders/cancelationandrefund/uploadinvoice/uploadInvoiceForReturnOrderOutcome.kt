/*
 * Records a return-order upload's outcome in the private UI state through the companion's
 * updateState.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import com.velvevex.repository.interactors.base.InteractorOutcome

internal fun UploadInvoiceViewModel.uploadInvoiceForReturnOrderOutcome(
    outcome: InteractorOutcome,
) {
    UploadInvoiceViewModel.updateState(model = this, outcome = outcome)
}
