/*
 * Holds the rating summary and reviews of a product variant, and derives the rating count and its
 * display label.
 */
package review.viewstate

import android.content.Context
import com.velvevex.repository.domain.product.model.ProductRating
import app.ui.helpers2.unboxIntOrZero
import app.review.model.ReviewItem
import com.velvevex.telvonia.R

data class ReviewRatingViewState(
    val productVariantId: String? = null,
    val productRating: ProductRating? = null,
    val reviews: List<ReviewItem> = emptyList(),
    val shouldShowSimpleVariantTab: Boolean? = null
) {
    val ratingCount = productRating?.count.unboxIntOrZero()
    /**
     * Set once at construction from ratingCount, so it is false for a count of zero.
     */
    val hasRatings = ratingCount > 0

    fun formatRatingCount(context: Context): String {
        // The localized resource string gets the count put into its single placeholder, for
        // example 12.
        return String.format(context.getString(R.string.product_detail_product_review_review_count), ratingCount)
    }
}
