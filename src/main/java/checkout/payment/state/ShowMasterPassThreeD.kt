package checkout.payment.state

/**
 * Dialog event that opens the MasterPass 3-D Secure step when the wallet asks for it.
 */
object ShowMasterPassThreeD : DialogEvent()
