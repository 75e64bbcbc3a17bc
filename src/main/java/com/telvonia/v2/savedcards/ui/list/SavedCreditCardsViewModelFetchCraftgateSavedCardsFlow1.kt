/*
 * Publishes loaded SavedCardsData as a CraftgateCardsViewState on newCardFormFlow, then picks the
 * Craftgate status from the card list.
 */
package com.telvonia.v2.savedcards.ui.list

import checkout.savedcards.SavedCardsData
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.viewstate.CraftgateCardsViewState

// Publishes the loaded Craftgate cards and sets the matching status
private class SavedCreditCardsViewModelFetchCraftgateSavedCardsFlow1(private val viewModel: SavedCreditCardsViewModel) :
    (SavedCardsData) -> Unit {
    override fun invoke(value: SavedCardsData) {
        viewModel.newCardFormFlow.value = CraftgateCardsViewState(value)
        // An empty list gives EmptyStatus and any other size gives ContentStatus; the view state
        // is set first either way.
        if (value.cards.isEmpty())
            viewModel.setCraftgateStatus(EmptyStatus)
        else
            viewModel.setCraftgateStatus(ContentStatus);
    }
}
