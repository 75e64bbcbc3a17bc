/*
 * Replaces installmentViewData with an empty list, so the view state holds no installment options;
 * all other fields are copied unchanged.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearInstallmentOptionsAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(installmentViewData = emptyList())
    }
}
