package com.telvonia.v2.savedcards.ui.list

import com.masterpass.results.DeleteCardResult

// Checks the MasterPass account again after a card was deleted
private class SavedCreditCardsViewModelDeleteMasterPassCard2(private val viewModel: SavedCreditCardsViewModel) :
    suspend (DeleteCardResult) -> Any? {
    /**
     * The DeleteCardResult is not read, so every deletion outcome leads to a new account check.
     */
    override suspend fun invoke(value: DeleteCardResult): Any? { return viewModel.checkMasterPassAccount() }
}
