/*
 * Raises the scroll-to-installments flag. StateUpdater case 4 copies the card model with
 * shouldScrollToInstallmentOptions set to true.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ScrollToInstallmentOptionsAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(4),
        )
    }

    override fun toString(): String {
        return "ScrollToInstallmentOptionsAction"
    }
}
