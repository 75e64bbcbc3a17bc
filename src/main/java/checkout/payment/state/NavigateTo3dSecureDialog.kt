package checkout.payment.state

/**
 * Dialog event whose only payload is the threeDSubmitUrl string.
 */
data class NavigateTo3dSecureDialog(
    val threeDSubmitUrl: String
) : DialogEvent()
