/*
 * Applies a reviews page result: success replaces the reviews list with the page's items and
 * refreshes the rating from the current product, while both error types leave the reviews state
 * unchanged.
 */
package com.telvonia.v2.pdp.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import kotlinx.coroutines.flow.update
import reviewmodel.ProductReviewsPage

internal suspend fun ProductDetailViewModel.handleReviewsResult(result: ApiResult<ProductReviewsPage>) {

        when (result) {
            is SuccessResult -> {
                _reviewsState.update {
                    it.copy(
                        productRating = product()?.rating,
                        reviews = result.data.items
                    )
                }
            }
            is ErrorResult -> Unit
            is ErrorResult2.InteractorFailure -> Unit
        }
}
