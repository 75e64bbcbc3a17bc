/*
 * Raises shouldScrollToPaymentSummary through StateUpdater case 6.
 * ClearScrollToPaymentSummaryAction, which uses case 2, resets the same flag to false.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ScrollToPaymentSummaryAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(6),
        )
    }

    override fun toString(): String {
        return "ScrollToPaymentSummaryAction"
    }
}
