/*
 * Wraps the list of payment option info entries for display.
 */
package app.payment5

data class PaymentOptionInfoListViewState(
    val infoList: List<*>,
)
