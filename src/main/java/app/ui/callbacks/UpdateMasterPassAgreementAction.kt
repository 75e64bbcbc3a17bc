/*
 * Records whether the MasterPass agreement box is checked, by writing isMasterPassAgreementChecked
 * in the card model.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateMasterPassAgreementAction(
    private val isChecked: Boolean,
) : StateTransform {
    /**
     * Calls map rather than mapViewState; execute returns its input unchanged, so only
     * executeViewState alters anything.
     */
    override fun transform(state: ViewDataState): ViewDataState = state.map(
        execute = { it },
        executeViewState = {
            it.copy(
                cardInformationUiModel = it.cardInformationUiModel.copy(
                    isMasterPassAgreementChecked = isChecked,
                ),
            )
        },
    )
}
