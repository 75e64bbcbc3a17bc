/*
 * Hides the MasterPass link by passing StateUpdater case 3 to mapViewState. That case sets
 * isMasterPassLinkVisible to false in the card model.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object HideMasterPassLinkComponentAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(3),
        )
    }

    override fun toString(): String {
        return "HideMasterPassLinkComponentAction"
    }
}
