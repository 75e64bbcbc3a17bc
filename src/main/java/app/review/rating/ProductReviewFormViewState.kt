package app.review.rating

import app.review.data.ProductReviewFormData

data class ProductReviewFormViewState(
    var productReview: ProductReviewFormData,
    val shouldShowErrors: Boolean,
    var userFullName: String
) {
    /**
     * These copies are taken once, at construction. Reassigning productReview does not refresh
     * them, so writers update both.
     */
    var displayName = productReview.displayName
    var rating = productReview.rating
    var title = productReview.title
    var comment = productReview.comment
    var isRecommended = productReview.isRecommended


    // What the form needs before it is sent: stars, a title and a comment of 10 characters or more.
    val isStarSelected get() = rating > 0
    val isTitleFilled get() = title.isNotEmpty()
    val isCommentFilled get() = comment.isNotEmpty()
    val isCommentLenghtValid get() = comment.length >= 10

    fun formatUserName() {
        val formattedDisplayName = if (isRecommended) {
            userFullName
        } else {
            // Keeps only each word's first letter, uppercased, e.g. "ab cd" becomes "A C". An empty
            // word stays empty.
            userFullName.split(" ").joinToString(separator = " ") {
                it.take(1).uppercase()
            }
        }
        productReview = productReview.copy(displayName = formattedDisplayName)
        displayName = formattedDisplayName
    }
}
