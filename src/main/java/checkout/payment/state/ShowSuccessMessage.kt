/*
 * Dialog event carrying a success message string to display.
 */
package checkout.payment.state

data class ShowSuccessMessage(val successMessage: String) : DialogEvent()
