package app.review.data

/**
 * What the review form holds: the stars chosen, the title and comment typed, the name the review
 * is published under and whether the user recommends the product.
 */
data class ProductReviewFormData(
    val rating: Int,
    val title: String,
    val comment: String,
    val displayName: String,
    val isRecommended: Boolean,
)
