/*
 * Holds a single PaymentSummaryItem, with equality and copy generated by the data class.
 */
package app.compose.lambdas

import app.checkout3.PaymentSummaryItem

data class PaymentSummaryItemViewState(val item : PaymentSummaryItem)
