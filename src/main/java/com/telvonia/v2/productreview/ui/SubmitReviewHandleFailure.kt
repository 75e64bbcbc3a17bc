/*
 * Adapts the view model's failure handling to a (Reason) -> Unit function for review submission,
 * passing each reason through.
 */
package com.telvonia.v2.productreview.ui

import com.velvevex.repository.interactors.base.Reason

internal class SubmitReviewHandleFailure(
    private val viewModel: ProductReviewDialogViewModel,
) : (Reason) -> Unit {
    override fun invoke(reason: Reason) {
        viewModel.handleFailure(reason)
    }
}
