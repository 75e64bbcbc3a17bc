/*
 * Submits the review only when the form's view state passes all four checks: star, title, comment
 * and comment length. Otherwise it turns on error display and submits nothing.
 */
package com.telvonia.v2.productreview.ui

import android.view.View

class SubmitReviewClickListener(
    private val dialog: ProductReviewDialog,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val reviewForm = dialog.requireBinding().ratingForm
        val productReview = with(reviewForm.viewState) {
            if (isStarSelected && isTitleFilled && isCommentFilled && isCommentLenghtValid) {
                productReview
            } else {
                // Reassigning a copy with shouldShowErrors set keeps every entered value
                // unchanged.
                reviewForm.viewState = copy(shouldShowErrors = true)
                null
            }
        }

        if (productReview != null) {
            dialog.viewModel.submitReviewForm(productReview)
        }
    }

}
