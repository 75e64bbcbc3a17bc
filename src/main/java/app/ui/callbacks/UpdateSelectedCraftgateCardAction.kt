/*
 * Stores the chosen saved card as selectedCraftgateCard in the card model.
 * ClearCraftgateSavedCardInformationAction sets the same field back to null.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import checkout.savedcards.SavedCardItem

data class UpdateSelectedCraftgateCardAction(
    private val selectedCraftgateCard: SavedCardItem,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                selectedCraftgateCard = selectedCraftgateCard,
            ),
        )
    }
}
