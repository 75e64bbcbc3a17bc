/*
 * Maps the view state through a CancelRefundMapper constructed with 24, using
 * ViewDataState.mapViewState.
 */
package actions

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.CancelRefundMapper

data object RemoveCreditCardInfoAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(CancelRefundMapper(24))
    }
}
