package app.review.model

import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState

/**
 * One review of a product, as the review mapper builds it from the server's answer (id, reviewer,
 * title, comment, rating, date) and as the review rows read it; imported from several packages,
 * declared here once.
 */
data class ReviewItem(
    val reviewId: String,
    val author: String,
    val title: String,
    val body: String,
    val rating: Float,
    val date: String,
    val readMoreState: ReviewItemReadMoreState
)
