/*
 * Dialog event carrying the description text for a payment summary item.
 */
package checkout.payment.state

data class ShowPaymentSummaryItemDescriptionDialog(val description: String) : DialogEvent()
