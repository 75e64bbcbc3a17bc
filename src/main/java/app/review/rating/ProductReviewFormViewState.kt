package app.review.rating

import reviewform.ProductReviewFormData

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


    fun formatUserName() {
        val formattedDisplayName = if (isRecommended) {
            userFullName
        } else {
            // Keeps only each word's first letter, uppercased, e.g. "ab cd" becomes "A C". first()
            // throws on an empty word.
            userFullName.split(" ").joinToString(separator = " ") {
                it.first().uppercase()
            }
        }
        productReview = productReview.copy(displayName = formattedDisplayName)
        displayName = formattedDisplayName
    }
}
