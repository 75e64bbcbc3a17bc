/*
 * Records the isOptionalThreeDSelected choice given at construction in the checkout view state.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateThreeDSelectionAction(
    private val isOptionalThreeDSelected: Boolean,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        // Writes the same flag to the top-level state and to the agreement model in one copy, so
        // both hold the same value after this action.
        it.copy(
            isOptionalThreeDSelected = isOptionalThreeDSelected,
            agreementUiModel = it.agreementUiModel.copy(
                isOptionalThreeDSelected = isOptionalThreeDSelected,
            ),
        )
    }
}
