package checkout.payment.state

import app.checkout.state.ErrorData

/**
 * Dialog event carrying ErrorData, unlike the ServerMessageError in CartChangedDuringPayment.
 */
data class ShowErrorMessage(
    val errorData: ErrorData
) : DialogEvent()
