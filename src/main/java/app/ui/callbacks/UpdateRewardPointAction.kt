/*
 * Puts the given CheckoutReward into the card model, replacing any earlier one.
 * ClearMasterPassInformationAction later swaps it for a default CheckoutReward().
 */
package app.ui.callbacks

import app.checkout.model.CheckoutReward
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateRewardPointAction(
    private val checkoutReward: CheckoutReward,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                checkoutReward = checkoutReward,
            ),
        )
    }
}
