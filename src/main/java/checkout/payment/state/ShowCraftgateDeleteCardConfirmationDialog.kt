package checkout.payment.state

/**
 * Dialog event whose only payload is a card token string.
 */
data class ShowCraftgateDeleteCardConfirmationDialog(
    val cardToken: String
) : DialogEvent()
