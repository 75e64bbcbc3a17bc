/*
 * Turns off the scroll-to-new-card flag by handing StateUpdater case 1 to mapViewState. That case
 * copies shouldScrollToNewCardInformation as false.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearScrollToNewCardInformationAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(1),
        )
    }

    override fun toString(): String {
        return "ClearScrollToNewCardInformationAction"
    }
}
