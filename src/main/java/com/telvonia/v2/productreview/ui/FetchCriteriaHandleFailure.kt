/*
 * Adapts the view model's failure handling to a (Reason) -> Unit function, passing each reason
 * straight through.
 */
package com.telvonia.v2.productreview.ui

import com.velvevex.repository.interactors.base.Reason

internal class FetchCriteriaHandleFailure(
    private val viewModel: ProductReviewDialogViewModel,
) : (Reason) -> Unit {
    override fun invoke(reason: Reason) {
        viewModel.handleFailure(reason)
    }
}
