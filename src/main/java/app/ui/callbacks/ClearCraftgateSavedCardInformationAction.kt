/*
 * Clears the chosen saved card by copying the card information model with selectedCraftgateCard
 * set to null. The rest of the view state is kept.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data object ClearCraftgateSavedCardInformationAction : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                selectedCraftgateCard = null,
            ),
        )
    }
}
