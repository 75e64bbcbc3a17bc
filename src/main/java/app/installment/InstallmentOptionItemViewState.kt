/*
 * Wraps one CheckoutInstallmentOption as the view state of a single item.
 */
package app.installment

import app.checkout3.CheckoutInstallmentOption

data class InstallmentOptionItemViewState(
    val installmentOption: CheckoutInstallmentOption,
)
