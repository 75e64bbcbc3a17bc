package checkout.payment.state

/**
 * Dialog event that closes the card selection sheet after a saved card was chosen.
 */
object DismissSelectionDialog : DialogEvent()
