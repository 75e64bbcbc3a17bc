/*
 * Replaces the whole MasterPass card information object in the card model.
 * UpdateMasterPassMsisdnAction changes only its msisdn, and ClearMasterPassInformationAction
 * resets it to a default instance.
 */
package app.ui.callbacks

import app.checkout.model.CheckoutMasterPassCardInformation
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateMasterPassCardInformationAction(
    private val masterPassCardInformation: CheckoutMasterPassCardInformation,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                checkoutMasterPassCardInformation = masterPassCardInformation,
            ),
        )
    }
}
