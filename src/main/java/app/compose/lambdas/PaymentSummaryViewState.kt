/*
 * Holds the payment summary items and a scroll flag, which default to an empty list and false.
 */
package app.compose.lambdas

import app.checkout3.PaymentSummaryItem

data class PaymentSummaryViewState(
    val paymentSummaryList: List<PaymentSummaryItem> = emptyList(),
    val shouldScrollToPaymentSummary: Boolean = false
)
