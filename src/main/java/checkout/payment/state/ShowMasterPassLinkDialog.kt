package checkout.payment.state

/**
 * Dialog event whose only payload is the msisdnText string.
 */
data class ShowMasterPassLinkDialog(val msisdnText: String) : DialogEvent()
