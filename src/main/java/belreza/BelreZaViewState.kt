/*
 * An immutable snapshot of the review listing screen, replaced through copy by the view model and
 * drawn by the emitter.
 */
package belreza

import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import reviewmodel.RatingFilterContent
import app.review.model.ReviewItem
import app.checkout.state.EmbroideryStatus

data class BelreZaViewState(
    val status: EmbroideryStatus,
    val productHeaderInfo: ProductHeaderInfo,
    val ratingFilterContent: RatingFilterContent?,
    val reviews: List<ReviewItem>,
) {
    /**
     * Null until a page with rating filter content has been applied.
     */
    val ratingFilterItems get() = ratingFilterContent?.rates
}
