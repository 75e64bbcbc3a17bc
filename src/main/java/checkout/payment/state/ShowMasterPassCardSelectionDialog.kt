package checkout.payment.state

/**
 * Dialog event carrying a star-projected list; elements read back as Any?.
 */
data class ShowMasterPassCardSelectionDialog(
    val masterPassCards: List<*>
) : DialogEvent()
