/*
 * Pairs the summary rows of a payment with an optional total price.
 */
package app.checkout3

import com.velvevex.repository.model.entities.PriceEntity

data class PaymentSummary(
    val summaryList: List<PaymentSummaryItem>,
    val totalPrice: PriceEntity?,
)
