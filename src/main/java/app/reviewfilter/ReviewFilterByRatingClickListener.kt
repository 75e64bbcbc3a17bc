package app.reviewfilter

import android.view.View
import com.telvonia.v2.pdp.ui.reviews.ui.filterbyrating.ReviewFilterByRatingView

/**
 * The rate is fixed per listener. Being a (View) -> Unit, it can serve directly as a click
 * handler.
 */
class ReviewFilterByRatingClickListener(
    private val filterView: ReviewFilterByRatingView,
    private val rate: Int
) : (View) -> Unit {

    /**
     * The clicked view is ignored. Nothing happens while onStarItemClickListener is null.
     */
    override fun invoke(clickedView: View) {
        val view = filterView
        view.onStarItemClickListener?.let { callback ->
            callback(rate)
        }
    }
}
