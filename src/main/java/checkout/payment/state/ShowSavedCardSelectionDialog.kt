/*
 * Dialog event carrying a list of saved cards of unchecked element type.
 */
package checkout.payment.state

data class ShowSavedCardSelectionDialog(
        val craftgateSavedCards: List<*>
) : DialogEvent()
