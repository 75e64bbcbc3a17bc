/*
 * Stores the chosen MasterPass card item as selectedMasterPassCard in the card model.
 * isMasterPassCardSelected and the other card fields stay as they were.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import payment.masterpass.MasterPassCardItem

data class UpdateSelectedMasterPassCardAction(
    private val selectedMasterPassCard: MasterPassCardItem,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                selectedMasterPassCard = selectedMasterPassCard,
            ),
        )
    }
}
