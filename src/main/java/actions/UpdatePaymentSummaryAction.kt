/*
 * Maps the view state through a DispatchingLambda that is given this action, which carries the new
 * payment summary, and the number 19.
 */
package actions

import app.checkout3.PaymentSummary
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.DispatchingLambda

data class UpdatePaymentSummaryAction(val paymentSummary: PaymentSummary) : StateTransform {

    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            DispatchingLambda(
                this,
                19
            )
        )
    }
}
