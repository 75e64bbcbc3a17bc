/*
 * Sets the view state's isLinkablemMasterPass flag to the given value.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

/**
 * When no argument is given, the flag is set to true.
 */
data class UpdateIsLinkableMasterPassAction(
    private val isLinkableMasterPass: Boolean = true
) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            isLinkablemMasterPass = isLinkableMasterPass
        )
    }
}
