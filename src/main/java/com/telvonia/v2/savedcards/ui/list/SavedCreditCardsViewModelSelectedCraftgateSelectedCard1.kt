/*
 * Saves the selected card's cardToken as the latest order credit card id through the view model's
 * resourceProvider target and ignores the given CoroutineScope.
 */
package com.telvonia.v2.savedcards.ui.list

import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository
import kotlinx.coroutines.CoroutineScope
import checkout.savedcards.SavedCardItem

// Stores the token of the selected Craftgate card
private class SavedCreditCardsViewModelSelectedCraftgateSelectedCard1(
    private val viewModel: SavedCreditCardsViewModel,
    private val selectedCard: SavedCardItem
) : suspend (CoroutineScope) -> Unit {
    /**
     * Requires resourceProvider.target to be a CraftgateSavedCardsRepository, because the as cast
     * throws ClassCastException for any other type.
     */
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        (viewModel.resourceProvider.target as CraftgateSavedCardsRepository).saveLatestOrderCreditCardId(
            selectedCard.cardToken
        );
    }
}
