/*
 * Routes one review-submission result: success sends a close-and-show-message event carrying the
 * response text, an ErrorResult goes to onFailure, and an InteractorFailure does nothing. Any
 * other result type throws, and each handled result is then mapped to a Status and passed to
 * onOutcome.
 */
package com.telvonia.v2.productreview.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.interactors.base.Status
import com.velvevex.repository.model.entities.BaseResponseMessage
import result.ApiResult
import app.checkout.state.ErrorResult
import app.delivery.state.CloseAndShowSubmitReviewSuccessMessageDialog
import result.SuccessResult

internal class SubmitReviewResultHandler(
    private val viewModel: ProductReviewDialogViewModel,
    private val onFailure: (Reason) -> Unit,
    private val onOutcome: (Status) -> Unit,
) {
    fun handle(result: ApiResult) {
        when (result) {
            is SuccessResult -> {
                // The nullable cast accepts a null value, and a null response or null content
                // becomes an empty message.
                val response = result.value as BaseResponseMessage?
                viewModel.statusChannel.trySend(CloseAndShowSubmitReviewSuccessMessageDialog(response?.content ?: ""))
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
        // Runs only after the event or failure handling above has finished.
        onOutcome(outcome)
    }
}
