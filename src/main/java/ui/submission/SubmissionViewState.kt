/*
 * Holds the submit button's enabled flag and an optional total price.
 */
package ui.submission

import com.velvevex.repository.model.entities.PriceEntity

data class SubmissionViewState(
    val isButtonEnabled: Boolean = false,
    val totalPrice: PriceEntity? = null
)
