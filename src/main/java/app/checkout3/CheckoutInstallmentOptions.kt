/*
 * Groups one bank's name with its installment choices, both empty by default.
 */
package app.checkout3

data class CheckoutInstallmentOptions(
    val bankName: String = "",
    val installmentOptions: List<CheckoutInstallmentOption> = emptyList()
)
