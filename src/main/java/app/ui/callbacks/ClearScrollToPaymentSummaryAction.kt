/*
 * Turns off the scroll-to-summary flag through StateUpdater case 2. That case copies
 * paymentSummaryUiModel with shouldScrollToPaymentSummary set to false.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearScrollToPaymentSummaryAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState {
        return state.mapViewState(
            f = StateUpdater(2),
        )
    }

    override fun toString(): String {
        return "ClearScrollToPaymentSummaryAction"
    }
}
