/*
 * Callback for a ProductReviewRatingFormView in which kind picks the action. Kind 0 stores a new
 * star rating and redraws the form; any other kind runs the form's optional review-criteria
 * handler on a click. Both paths return Unit.
 */
package app.review.rating

import android.view.View
import com.telvonia.v2.productreview.ui.form.ProductReviewRatingFormView
import functions.Callback

class RatingFormCallback(
    val ratingFormView: ProductReviewRatingFormView,
    val kind: Int
) : Callback {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // rating changed
            0 -> {
                val rating = p1 as Int
                // ProductReviewFormViewState copies rating out of productReview only when it is
                // built. So the copied review and the separate rating field must both be set, or
                // the two would disagree.
                ratingFormView.viewState.productReview =
                    ratingFormView.viewState.productReview.copy(rating = rating)
                ratingFormView.viewState.rating = rating
                // Redrawing comes after both fields change, so the views read the new rating.
                ratingFormView.refreshViews()
                return Unit
            }
            // view clicked: open review criteria
            else -> {
                // The cast only checks the argument type, and a non-View throws
                // ClassCastException; the view itself is not used.
                p1 as View
                // When no handler is set, ?. skips the call and the click does nothing.
                ratingFormView.openReviewCriteriaForPublication?.invoke()
                return Unit
            }
        }
    }
}
