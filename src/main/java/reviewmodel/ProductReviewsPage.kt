package reviewmodel

import app.review.model.ReviewItem

/**
 * One page of a product's reviews as the review mapper builds it from the server's answer: the
 * page's reviews and the rating filter. Imported from several packages, declared here once.
 */
data class ProductReviewsPage(
    val items: List<ReviewItem>,
    val ratingFilter: RatingFilterContent,
)

/**
 * The rate the page was asked for (null: all rates) and each rate's count of reviews.
 */
data class RatingFilterContent(
    val selectedRate: Int?,
    val rates: List<RatingItem>,
)

/**
 * How many reviews give this rate.
 */
data class RatingItem(
    val count: Int,
    val rate: Int,
)
