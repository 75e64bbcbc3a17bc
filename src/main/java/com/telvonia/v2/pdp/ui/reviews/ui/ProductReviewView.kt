/*
 * Binds one review's title, body, rating, date and author, and decides whether to show the
 * read-more link and expand icon. If the review's readMoreState is NOT_CALCULATED, the body is
 * clamped to the collapsed limit and a posted callback checks the laid-out text for an ellipsis.
 * The callback stores the result in this view's copy of the state and toggles the controls. Any
 * other state is applied directly. Tapping read more lifts the line limit and reports the review
 * id to the listener.
 */
package com.telvonia.v2.pdp.ui.reviews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState
import databinding.ViewProductReviewV2Binding
import review.viewstate.ReviewItemViewState
import views.inflateCustomView

class ProductReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, defaultValue) {
    /**
     * Built as a property initializer, so it exists before collapsedMaxLines reads it and before
     * init registers the click handler.
     */
    private val binding = inflateCustomView(this, ViewProductReviewV2Binding::inflate)

    // Collapsed line limit as inflated, restored before measuring a newly bound review
    private val collapsedMaxLines = binding.reviewText.maxLines

    /**
     * Set by setViewState, which must run before read more is tapped or before a posted
     * measurement runs.
     */
    private lateinit var reviewItemViewState: ReviewItemViewState

    private var onReadMoreClickListener: ((String) -> Unit)? = null

    init {
        binding.textViewReadMore.setOnClickListener(::onReadMoreClick)
    }

    /**
     * Expands only this view. The stored readMoreState is not changed here, so the listener gets
     * just the review id.
     */
    private fun onReadMoreClick(view: View) {
        binding.reviewText.setMaxLines(Int.MAX_VALUE)
        onReadMoreClickListener?.invoke(reviewItemViewState.reviewItem.reviewId)
    }

    // Runs once the review text is laid out, so the ellipsis count of its last line is known
    private fun updateReadMoreState() {
        // A null layout counts as NOT_ELLIPSIZED. Only the last line is checked: for example, a
        // body clipped at a three-line limit has its ellipsis on line index 2, which gives
        // ELLIPSIZED.
        val layout = binding.reviewText.layout
        // Replaces only this view's state with a copied item. The object the caller passed in is
        // not changed.
        reviewItemViewState = ReviewItemViewState(
            reviewItemViewState.reviewItem.copy(
                readMoreState = if (
                    layout != null && layout.getEllipsisCount(binding.reviewText.lineCount - 1) > 0
                ) ReviewItemReadMoreState.ELLIPSIZED
                else ReviewItemReadMoreState.NOT_ELLIPSIZED
            )
        )
        setReadMoreVisibility(reviewItemViewState)
    }

    private fun setReadMoreVisibility(itemViewState: ReviewItemViewState) {
        binding.textViewReadMore.isVisible =
            itemViewState.reviewItem.readMoreState == ReviewItemReadMoreState.ELLIPSIZED
        binding.expandIcon.isVisible =
            itemViewState.reviewItem.readMoreState == ReviewItemReadMoreState.ELLIPSIZED
    }

    fun setOnReviewReadMoreClickListener(onReviewReadMoreClickListener: ((String) -> Unit)?) {
        onReadMoreClickListener = onReviewReadMoreClickListener
    }

    fun setViewState(itemViewState: ReviewItemViewState) {
        this.reviewItemViewState = itemViewState
        binding.reviewText.text = itemViewState.reviewItem.body
        binding.titleText.text = reviewItemViewState.reviewItem.title
        binding.ratingBar.rating = reviewItemViewState.reviewItem.rating
        binding.dateText.text = reviewItemViewState.reviewItem.date
        binding.authorText.text = reviewItemViewState.reviewItem.author

        if (itemViewState.reviewItem.readMoreState == ReviewItemReadMoreState.NOT_CALCULATED) {
            // A recycled view may still have Int.MAX_VALUE from an expanded review. Measuring at
            // that limit would never find an ellipsis.
            binding.reviewText.setMaxLines(collapsedMaxLines)
            // Posting defers the check until after the new text has been laid out.
            binding.reviewText.post(::updateReadMoreState)
        } else {
            setReadMoreVisibility(reviewItemViewState)
            // Reset maxLines to Int.MAX_VALUE when the text is not ellipsized
            if (reviewItemViewState.reviewItem.readMoreState != ReviewItemReadMoreState.ELLIPSIZED) {
                binding.reviewText.setMaxLines(Int.MAX_VALUE)
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
