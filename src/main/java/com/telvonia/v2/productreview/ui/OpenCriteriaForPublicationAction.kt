/*
 * Reuses criteria data already held in the view model's dialogFlow by sending a show-dialog
 * status; when none is held yet, it asks the view model to fetch it.
 */
package com.telvonia.v2.productreview.ui

import app.delivery.state.ShowCriteriaForPublicationDialog

class OpenCriteriaForPublicationAction(
    private val dialog: ProductReviewDialog
) : () -> Unit {
    override fun invoke() {
        with(dialog.viewModel) {
            val dialogData = dialogFlow.value
            if (dialogData != null) {
                statusChannel.trySend(ShowCriteriaForPublicationDialog(dialogData))
            } else {
                fetchCriteriaForPublication()
            }
        }
    }
}
