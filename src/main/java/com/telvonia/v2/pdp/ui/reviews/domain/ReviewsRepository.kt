package com.telvonia.v2.pdp.ui.reviews.domain

import app.checkout.state.Result
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.review.ProductReviewResponse
import kotlinx.coroutines.flow.Flow
import reviewmodel.ProductReviewsPage

/**
 * A product's reviews, page by page: [request] holds the product, page and rate asked for next,
 * [pagination] the pagination of the page last loaded (set by [ReviewPageMapper]).
 */
class ReviewsRepository(
    private val productRepository: ProductRepository,
    private val storeUseCase: StoreUseCase,
) {
    var request: ProductReviewsRequest? = null
    var pagination: WidgetPaginationResponse? = null

    /**
     * Starts over at the first page of the product's reviews, of every rate, in the selected store.
     */
    fun init(productId: String) {
        request = ProductReviewsRequest(page = 1, storeId = storeUseCase.getSelectedStoreId() ?: "", productId = productId)
    }

    fun loadReviews(): Flow<Result> {
        val productReviewsRequest = requireNotNull(request) { "Use case should be initialized with init()" }
        val mapper = ReviewPageMapper(this, productReviewsRequest)
        return productRepository.fetchProductReviews(productReviewsRequest)
            .retryOn<ProductReviewResponse?, ProductReviewsPage?> { mapper(it) }
    }
}
