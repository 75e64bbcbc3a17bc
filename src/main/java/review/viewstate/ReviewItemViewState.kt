/*
 * Wraps one ReviewItem as the view state for a single review.
 */
package review.viewstate

import app.review.model.ReviewItem

data class ReviewItemViewState(
    val reviewItem: ReviewItem,
)
