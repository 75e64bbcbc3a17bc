/*
 * Sets msisdn on the MasterPass card information by copying three nested levels: the view state,
 * the card model, then the card information itself. Every other field at each level is kept.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateMasterPassMsisdnAction(
    private val msisdn: String,
) : StateTransform {
    /**
     * No return type is declared here, so it is inferred from what mapViewState returns.
     */
    override fun transform(state: ViewDataState) = state.mapViewState { checkoutMainViewState ->
        return@mapViewState checkoutMainViewState.copy(
            cardInformationUiModel = checkoutMainViewState.cardInformationUiModel.copy(
                checkoutMasterPassCardInformation = checkoutMainViewState.cardInformationUiModel.checkoutMasterPassCardInformation.copy(
                    msisdn = msisdn,
                ),
            ),
        )
    }
}
