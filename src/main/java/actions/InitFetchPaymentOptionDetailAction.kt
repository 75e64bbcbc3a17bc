/*
 * Applies a fetched payment option detail to both halves of the state: FilterDetailAdapter kind 0
 * handles the data state, kind 1 the view state.
 */
package actions

import app.checkout.model.CheckoutPaymentOptionDetail
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class InitFetchPaymentOptionDetailAction(val paymentOptionDetail: CheckoutPaymentOptionDetail) :
    StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.map(
            FilterDetailAdapter(this, 0),
            FilterDetailAdapter(this, 1)
        )
    }
}
