/*
 * Pairs an embroidery status with an untyped list of product installment options.
 */
package app.checkout.installments

import app.checkout.state.EmbroideryStatus

internal data class InstallmentOptionsViewState(
    val status: EmbroideryStatus,
    val productInstallmentOptions: List<*>,
)
