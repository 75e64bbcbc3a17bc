package com.telvonia.v2.savedcards.ui.list

import kotlinx.coroutines.CoroutineScope
import payment.masterpass.MasterPassCardItem

// Stores the unique id of the selected MasterPass card, if it has one
private class SavedCreditCardsViewModelSelectedMasterPassCard1(
    private val viewModel: SavedCreditCardsViewModel,
    private val selectedCard: MasterPassCardItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        // The local copy lets the null check smart-cast. A card without uniqueId saves nothing.
        val uniqueId: String? = selectedCard.uniqueId;
        if (uniqueId != null) viewModel.cardsFormatter.repository.saveSelectedCardId(uniqueId)
    }
}
