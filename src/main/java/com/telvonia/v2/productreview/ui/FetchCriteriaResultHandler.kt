/*
 * Routes one criteria-fetch result to the view model: success stores the criteria text and
 * announces it, an ErrorResult goes to onFailure, and an InteractorFailure is ignored. Any other
 * result type throws, and each handled result is then mapped to a Status and passed to onOutcome.
 */
package com.telvonia.v2.productreview.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.interactors.base.Status
import result.ApiResult
import app.checkout.state.ErrorResult
import app.delivery.state.ShowCriteriaForPublicationDialog
import result.SuccessResult

internal class FetchCriteriaResultHandler(
    private val viewModel: ProductReviewDialogViewModel,
    private val onFailure: (Reason) -> Unit,
    private val onOutcome: (Status) -> Unit,
) {
    fun handle(result: ApiResult) {
        when (result) {
            is SuccessResult -> {
                // The non-null cast throws if the value is null or is not a String.
                val criteria = result.value as String
                // Set before the event is sent, so a collector reacting to the event already sees
                // the criteria here.
                viewModel.dialogFlow.value = criteria
                viewModel.statusChannel.trySend(ShowCriteriaForPublicationDialog(criteria))
            }
            is ErrorResult -> onFailure(result.reason)
            is ErrorResult2.InteractorFailure -> Unit
            else -> throw IllegalStateException()
        }
        val outcome = when (result) {
            is SuccessResult -> Status.Success
            is ErrorResult -> Status.Failure(result.reason)
            is ErrorResult2.InteractorFailure -> Status.Failed
            else -> throw NoWhenBranchMatchedException()
        }
        onOutcome(outcome)
    }
}
