/*
 * Dialog event whose only payload is a server message error.
 */
package checkout.payment.state

import app.checkout.state.ServerMessageError

data class CartChangedDuringPayment(
    val errorData: ServerMessageError
) : DialogEvent()
