/*
 * Renders a review form of star rating, title, comment, recommend switch and display name from one
 * shared viewState, and writes user edits back into it. Each input listener updates both the
 * copied viewState.productReview and the matching flat field, then calls refreshViews.
 * refreshViews pushes the flat fields back into the widgets and, only when shouldShowErrors is
 * set, fills in the rating, title and comment errors. Assigning viewState replaces the whole state
 * and re-renders it at once.
 */
package com.telvonia.v2.productreview.ui.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import app.review.data.ProductReviewFormData
import app.review.rating.ProductReviewFormViewState
import utils.setOnClickAction
import views.inflateCustomView
import com.telvonia.v2.R
import binding.ViewReviewRatingFormBinding

class ProductReviewRatingFormView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private val binding: ViewReviewRatingFormBinding =
        inflateCustomView(this, ViewReviewRatingFormBinding::inflate)

    /**
     * The default is an all-empty state with a rating of 0, so the refresh in init has something
     * to draw.
     */
    var viewState = ProductReviewFormViewState(ProductReviewFormData(0, "", "", "", false), false, "")
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Called when the criteria link is tapped; while it is null, the tap does nothing.
     */
    var openReviewCriteriaForPublication: (() -> Unit)? = null

    init {
        binding.apply {
            ratingStars.setOnStarItemClickListener {
                // The value is written twice because refreshViews reads only the flat fields,
                // while productReview holds the copied form data.
                viewState.productReview = viewState.productReview.copy(rating = it)
                viewState.rating = it
                refreshViews()
            }
            commentEditText.doAfterTextChanged {
                viewState.productReview = viewState.productReview.copy(comment = it.toString())
                viewState.comment = it.toString()
                refreshViews()
            }
            titleEditText.doAfterTextChanged {
                viewState.productReview = viewState.productReview.copy(title = it.toString())
                viewState.title = it.toString()
                refreshViews()
            }
            recommendSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewState.productReview = viewState.productReview.copy(isRecommended = isChecked)
                viewState.isRecommended = isChecked
                refreshViews()
            }
            criteriaLinkView.setOnClickAction {
                openReviewCriteriaForPublication?.invoke()
            }
        }
        // Draws the initial state once all listeners are attached.
        refreshViews()
    }

    /**
     * Stores the name, lets the state format it, then re-renders; refreshViews copies
     * viewState.displayName into the name label.
     */
    fun setUserFullName(userFullName: String) {
        viewState.userFullName = userFullName
        viewState.formatUserName()
        refreshViews()
    }

    private fun refreshViews() {
        binding.apply {
            ratingStars.setRating(viewState.rating)
            // A rating of 0 means no star is chosen, so the error shows only then.
            ratingErrorView.visibility = if (viewState.shouldShowErrors && viewState.rating == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // setText fires doAfterTextChanged, which calls refreshViews again; this check stops
            // that loop once the text matches.
            if (titleEditText.text.toString() != viewState.title) {
                titleEditText.setText(viewState.title)
            }
            titleLayout.error = if (viewState.shouldShowErrors && viewState.title.isEmpty()) {
                titleLayout.context.resources.getString(R.string.review_empty)
            } else null

            if (commentEditText.text.toString() != viewState.comment) {
                commentEditText.setText(viewState.comment)
            }
            commentLayout.error = if (viewState.shouldShowErrors) {
                when {
                    viewState.comment.isEmpty() -> commentLayout.context.getString(R.string.review_empty)
                    // For example, "Great" (5 chars) gets the length error, while a 10-character
                    // comment passes.
                    viewState.comment.length < 10 -> commentLayout.context.getString(R.string.review_length_error)
                    else -> null
                }
            } else {
                null
            }

            // CompoundButton only notifies its listener when the checked value really changes, so
            // this does not loop back.
            recommendSwitch.isChecked = viewState.isRecommended

            displayNameView.text = viewState.displayName
        }
    }
}
