/*
 * Forwards each fetch outcome to updateStatus, which keeps only whether it is a LoadingState.
 */
package com.telvonia.v2.productreview.ui

import com.velvevex.repository.interactors.base.Status

internal class FetchCriteriaUpdateStatus(
    private val viewModel: ProductReviewDialogViewModel,
) : (Status) -> Unit {
    override fun invoke(outcome: Status) {
        viewModel.updateStatus(outcome)
    }
}
