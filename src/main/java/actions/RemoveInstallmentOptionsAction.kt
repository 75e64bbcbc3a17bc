/*
 * Maps the view state through a CancelRefundMapper constructed with 25, using
 * ViewDataState.mapViewState.
 */
package actions

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.CancelRefundMapper

data object RemoveInstallmentOptionsAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(CancelRefundMapper(25))
    }
}
