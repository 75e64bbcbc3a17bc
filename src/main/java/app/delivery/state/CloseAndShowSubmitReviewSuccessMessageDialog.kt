/*
 * Event carrying the message shown after a review is submitted.
 */
package app.delivery.state

data class CloseAndShowSubmitReviewSuccessMessageDialog(
    val message: String
) : SelectionState()
