/*
 * Stores the given card's token as the latest order credit card id, using the Craftgate
 * saved-cards data source of the view model's card repository.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkout.savedcards.SavedCardItem
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository

class SelectedCraftgateCardUpdater constructor(
    private val viewModel: CreditCardViewModel,
    private val card: SavedCardItem
) {
    /**
     * The cast throws ClassCastException when that data source is not a
     * CraftgateSavedCardsRepository.
     */
    suspend fun update() {
        (viewModel.cardInformationRepository.dataSources.craftgateSavedCards as CraftgateSavedCardsRepository)
            .saveLatestOrderCreditCardId(card.cardToken)
    }
}
