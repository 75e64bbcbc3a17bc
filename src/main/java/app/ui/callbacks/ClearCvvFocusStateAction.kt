/*
 * Sets isCvvFocused to false on a copy of the checkout view state, and every other field carries
 * over.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearCvvFocusStateAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(isCvvFocused = false)
    }
}
