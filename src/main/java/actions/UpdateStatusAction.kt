/*
 * Maps the view state through a DispatchingLambda that is given this action, which carries an
 * EmbroideryStatus, and the number 20.
 */
package actions

import app.checkout.state.EmbroideryStatus
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.brivarel.DispatchingLambda

data class UpdateStatusAction (val status: EmbroideryStatus) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(DispatchingLambda(this, 20))
    }

}
