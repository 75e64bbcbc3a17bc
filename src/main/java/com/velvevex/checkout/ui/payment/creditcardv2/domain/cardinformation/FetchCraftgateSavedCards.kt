/*
 * Turns saved-card data into checkout card information, keeping the card list and its first
 * selected card, or returning default information when the list is empty.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.cardinformation

import app.checkout.model.CheckoutCraftgateSavedCardInformation
import data.holder.CraftgateCardsProvider
import checkout.savedcards.SavedCardsData

internal class FetchCraftgateSavedCards(
    private val receiver: CraftgateCardsProvider,
) : (SavedCardsData) -> CheckoutCraftgateSavedCardInformation {

    override fun invoke(savedCardsData: SavedCardsData): CheckoutCraftgateSavedCardInformation {
        return if (savedCardsData.cards.isNotEmpty()) {
            // With several cards flagged, the earliest wins; with none flagged, the selection
            // stays null.
            val selectedCard = savedCardsData.cards.firstOrNull { it.isSelected }
            CheckoutCraftgateSavedCardInformation(
                cards = savedCardsData.cards,
                selectedSavedCard = selectedCard
            )
        } else {
            CheckoutCraftgateSavedCardInformation()
        }
    }

}
