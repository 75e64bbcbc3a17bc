/*
 * Raises the scroll-to-new-card flag through StateUpdater case 5.
 * ClearScrollToNewCardInformationAction, which uses case 1, sets the flag back to false.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ScrollToNewCardInformationAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(5),
        )
    }

    override fun toString(): String {
        return "ScrollToNewCardInformationAction"
    }
}
