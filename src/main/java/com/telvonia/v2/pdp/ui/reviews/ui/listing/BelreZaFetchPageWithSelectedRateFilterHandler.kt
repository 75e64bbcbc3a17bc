/*
 * Applies the result of a page fetch made with the selected rate filter. A success is merged by
 * applyPageResult, which replaces the list only when pagination reports page 1. Errors and
 * interruptions change only the outcome.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.InteractorResource
import kotlinx.coroutines.flow.update
import model.ProductReviewsPage
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

internal fun BelreZaViewModel.handleFetchPageWithSelectedRateFilterResource(resource: ApiResult<ProductReviewsPage>) {
    // Kinds other than the three handled here throw IllegalStateException.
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
