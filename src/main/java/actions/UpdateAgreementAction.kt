/*
 * Maps the view state through a DispatchingLambda that is given this action, whose isSelected it
 * carries, and the number 17.
 */
package actions

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.DispatchingLambda

data class UpdateAgreementAction(val isSelected: Boolean) : StateTransform {

    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            DispatchingLambda(
                this,
                17
            )
        )
    }

}
