package com.telvonia.v2.productreview.domain

import app.checkout.state.Result
import app.review.data.ProductReviewFormData
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.telvonia.v2.productreview.data.repository.ProductReviewRepository
import com.telvonia.v2.productreview.data.source.remote.model.request.ProductReviewRequest
import com.telvonia.v2.productreview.data.source.remote.model.response.ReviewCriteriaResponse
import kotlinx.coroutines.flow.Flow

/**
 * Writing a review: the criteria a review is published under, and the review form sent for the
 * product in the selected store.
 */
class ProductReviewUseCase(
    private val repository: ProductReviewRepository,
    private val storeUseCase: StoreUseCase,
) {
    /** The criteria's text; a missing one is empty. */
    fun fetchCriteriaForPublication(): Flow<Result> =
        repository.fetchCriteriaForPublication()
            .retryOn<ReviewCriteriaResponse?, String> { ReviewPublishCriteriaMapper(it) }

    /** Sends the form; a success holds the server's message. */
    fun submitReviewRatingForm(productId: String, form: ProductReviewFormData): Flow<Result> =
        repository.submitReviewRatingForm(
            ProductReviewRequest(
                storeId = storeUseCase.getSelectedStoreId() ?: "",
                productId = productId,
                name = form.displayName,
                title = form.title,
                comment = form.comment,
                rate = form.rating,
            )
        ).retryOn<BaseApiResponse<*>?, BaseResponseMessage?> { it?.message }
}
