/*
 * Sends a compound button's checked change to a target selected by an integer type. Observers get
 * a plain notification, while the rating form view copies the new value into its review state and
 * redraws.
 */
package app.forms

import android.widget.CompoundButton
import com.telvonia.v2.productreview.ui.form.ProductReviewRatingFormView
import widgets.CheckedStateObserver

class CheckedChangeListener(
    val target: Any?,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val obj = this.target
        // Types 0 and 1 both notify a CheckedStateObserver. Any other value casts the target to
        // the rating form view, and that cast fails if the target is another type.
        when (this.type) {
            0 -> (obj as CheckedStateObserver).onCheckedStateChanged()
            1 -> (obj as CheckedStateObserver).onCheckedStateChanged()
            else -> {
                val productReviewRatingFormView = obj as ProductReviewRatingFormView
                val productReviewFormViewState = productReviewRatingFormView.viewState
                productReviewFormViewState.productReview =
                    productReviewFormViewState.productReview.copy(isRecommended = isChecked)
                productReviewFormViewState.isRecommended = isChecked
                productReviewFormViewState.formatUserName()
                productReviewRatingFormView.refreshViews()
            }
        }
    }
}
