/*
 * Holds one installment choice: count, payment amounts as text, and selection flag.
 */
package app.checkout3

data class CheckoutInstallmentOption(
    val count: Int?,
    val monthlyPayment: String,
    val totalPayment: String,
    val checked: Boolean
)
