/*
 * Maps the view state through a DispatchingLambda that is given this action, which carries the
 * selected installment option, and the number 18.
 */
package actions

import app.checkout3.CheckoutInstallmentOption
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.DispatchingLambda

data class UpdateInstallmentItemAction(val selectedInstallment: CheckoutInstallmentOption) :
    StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(DispatchingLambda(this, 18))
    }
}
