/*
 * Passes a return-order upload's loading state into loadingChannel, suspending while its buffer is
 * full.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import app.checkout.state.LoadingState

internal suspend fun UploadInvoiceViewModel.uploadInvoiceForReturnOrderLoading(
    loading: LoadingState,
) {
    loadingChannel.send(loading)
}
