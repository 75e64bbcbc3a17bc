/*
 * Resets all MasterPass card details, the reward and the agreement flags, and switches back to a
 * new card, through StateUpdater case 0.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearMasterPassInformationAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(0),
        )
    }

    /**
     * Returns the bare object name, matching the pattern of the other actions in this package.
     */
    override fun toString(): String {
        return "ClearMasterPassInformationAction"
    }
}
