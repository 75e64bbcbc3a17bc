package app.review.rating.model

/**
 * One of the form's five stars: filled up to the rating chosen.
 */
data class RatingStarItem(
    val isSelected: Boolean,
)
