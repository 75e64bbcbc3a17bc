/*
 * Wraps the status that decides the product review dialog's layout state.
 */
package app.delivery.state

import app.checkout.state.EmbroideryStatus

data class ProductReviewStatusViewState(
    val status: EmbroideryStatus
)
