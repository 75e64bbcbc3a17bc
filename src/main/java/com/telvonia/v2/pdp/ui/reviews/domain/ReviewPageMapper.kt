/*
 * Turns one nullable reviews response into a ProductReviewsPage and serves as a plain function
 * value. It also writes the response's pagination, stamped with the requested page, into the
 * shared repository, so each call replaces what the previous one stored there, null included.
 */
package com.telvonia.v2.pdp.ui.reviews.domain

import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.review.ProductReviewResponse
import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState
import app.review.model.ReviewItem
import numbers.orZero
import reviewmodel.ProductReviewsPage
import reviewmodel.RatingFilterContent
import reviewmodel.RatingItem

internal class ReviewPageMapper(
    private val useCase: ReviewsRepository,
    private val request: ProductReviewsRequest
) : (ProductReviewResponse?) -> ProductReviewsPage? {

    override fun invoke(productReviewResponse: ProductReviewResponse?): ProductReviewsPage? {
        // Remember the pagination of the page just loaded, tagged with the requested page number
        useCase.pagination = productReviewResponse?.pagination?.copy(currentPage = request.page)

        // A null response or review list gives an empty page, never null.
        val reviews = productReviewResponse?.reviews ?: emptyList()
        val reviewItems = reviews.map {
            // Null entries become placeholder items with empty strings and rating 0f, keeping
            // counts aligned; rating 4 becomes 4.0f.
            ReviewItem(
                it?.id ?: "",
                it?.reviewerName ?: "",
                it?.title ?: "",
                it?.comment ?: "",
                (it?.rating ?: 0).toFloat(),
                it?.reviewDate ?: "",
                ReviewItemReadMoreState.NOT_CALCULATED
            )
        }

        // Missing counts or rates fall back through orZero.
        val ratings = (productReviewResponse?.ratings ?: emptyList()).map {
            RatingItem(
                it?.numberOfComment.orZero(),
                it?.rate.orZero()
            )
        }

        return ProductReviewsPage(
            items = reviewItems,
            ratingFilter = RatingFilterContent(
                selectedRate = productReviewResponse?.rate,
                rates = ratings
            )
        )
    }
}
