/*
 * Maps the result of a page fetch onto the view-model state. A success is merged through
 * applyPageResult. An error stores its reason in the outcome, and an interruptor failure marks the
 * outcome Interrupted, with the current items left in place.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.InteractorResource
import kotlinx.coroutines.flow.update
import model.ProductReviewsPage
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

internal fun BelreZaViewModel.handleFetchPageResource(resource: ApiResult<ProductReviewsPage>) {
    // An unmatched result type falls to the else branch and throws IllegalStateException without a
    // message.
    when (resource) {
        is SuccessResult -> {
            applyPageResult(resource.value)
        }
        is ErrorResult -> {
            _state.update { it.copy(outcome = InteractorOutcome.Error(resource.reason)) }
        }
        is InteractorResource.InteractorFailure -> {
            _state.update { it.copy(outcome = InteractorOutcome.Interrupted) }
        }
        else -> throw IllegalStateException()
    }
}
