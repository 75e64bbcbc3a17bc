package reviews

/** The product page's rating widget: the product's review count and average rating. */
data class ReviewWidgetState(
    val reviewCount: Int?,
    val averageRating: Float?,
    val shouldShowSimpleVariantTab: Boolean
)
