/*
 * Shows a product's average rating and rating count, plus a slider of review cards, or an
 * add-review prompt when there are no ratings. The card adapter is built lazily and attached in
 * init. Callers then set the click callbacks and push a ReviewRatingViewState through
 * setViewState. That call may repeat, and each call replaces the card list.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.reviewslider

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import views.inflateCustomView
import app.review.model.ReviewItem
import app.ui.base.ItemDiffCallback
import utils.setOnClickAction
import app.ui.grid.GridSpacingItemDecoration
import com.telvonia.v2.R
import binding.ViewProductDetailReviewRatingBinding
import review.viewstate.ReviewRatingViewState

class ProductDetailReviewView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {

    private val binding = inflateCustomView(this, ViewProductDetailReviewRatingBinding::inflate)
    var onMoreReviewClicked: (() -> Unit)? = null

    /**
     * Built on first access in init; NONE skips the synchronisation on that first access.
     */
    private val productReviewSliderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductReviewSliderAdapter(
            ItemDiffCallback<ReviewItem> { it }
        )
    }

    init {
        binding.recyclerView.run {
            adapter = productReviewSliderAdapter
            // With no animator, updates from submitList appear without change animations.
            itemAnimator = null
            isNestedScrollingEnabled = false
            addItemDecoration(
                GridSpacingItemDecoration(
                    spacing = context.resources.getDimensionPixelSize(
                        R.dimen.productPage_reviews_sliderSpacing
                    )
                )
            )
        }
    }

    fun setOnAddReviewClickListener(onAddReviewClicked: () -> Unit) {
        binding.addReviewView.onAddReviewClicked = onAddReviewClicked
    }

    fun setOnReviewReadMoreClickListener(onReviewReadMoreClicked: (ReviewItem) -> Unit) {
        productReviewSliderAdapter.reviewReadMoreClickListener = onReviewReadMoreClicked
    }

    fun setViewState(reviewRatingViewState: ReviewRatingViewState) {
        binding.run {
            // A missing rating falls back to 0f for both the bar and the text, so the text then
            // reads 0.0, while an average of 4.5f reads 4.5.
            ratingBar.rating = reviewRatingViewState.productRating?.average ?: DEFAULT_RATING
            ratingText.text = (reviewRatingViewState.productRating?.average ?: DEFAULT_RATING).toString()
            ratingGroup.isVisible = reviewRatingViewState.hasRatings
            val countLabel = root.context.getString(
                R.string.productPage_reviews_ratingCount,
                reviewRatingViewState.ratingCount
            )
            countText.run {
                text = countLabel
                isVisible = reviewRatingViewState.hasRatings
                // The callback is read when the click fires, so onMoreReviewClicked may be
                // assigned before or after this call.
                setOnClickAction { onMoreReviewClicked?.invoke() }
            }
            // The add-review prompt is shown only while there are no ratings
            addReviewView.isGone = reviewRatingViewState.hasRatings
            // The adapter gets the new list each call and diffs it against the previous one.
            productReviewSliderAdapter.submitList(reviewRatingViewState.reviews)
        }
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
        private const val DEFAULT_RATING = 0f
    }

}
