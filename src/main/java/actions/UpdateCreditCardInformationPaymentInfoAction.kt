/*
 * Applies a CheckoutCardInfo to both halves of the state: UpdateCardInfoCallback kind 0 for the
 * data state, kind 1 for the view state.
 */
package actions

import app.checkout.model.CheckoutCardInfo
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCreditCardInformationPaymentInfoAction(val checkoutCardInfo: CheckoutCardInfo) :
    StateTransform {

    override fun transform(state: ViewDataState): ViewDataState {
        return state.map(
            UpdateCardInfoCallback(this, 0),
            UpdateCardInfoCallback(this, 1)
        )
    }

}
