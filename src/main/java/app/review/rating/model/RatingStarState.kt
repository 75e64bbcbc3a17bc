package app.review.rating.model

/**
 * The form's stars and the rating they show.
 */
data class RatingStarState(
    val items: List<RatingStarItem>,
    val selectedRate: Int,
)
