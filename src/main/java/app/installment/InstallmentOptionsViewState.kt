/*
 * Wraps CheckoutInstallmentOptions as the view state for the whole options list.
 */
package app.installment

import app.checkout3.CheckoutInstallmentOptions

data class InstallmentOptionsViewState(
    val checkoutInstallmentOptions: CheckoutInstallmentOptions,
)
