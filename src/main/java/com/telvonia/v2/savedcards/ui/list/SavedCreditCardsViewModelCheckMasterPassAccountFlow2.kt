package com.telvonia.v2.savedcards.ui.list

// Switches to the MasterPass cards flow once the account check has a result
private class SavedCreditCardsViewModelCheckMasterPassAccountFlow2(private val viewModel: SavedCreditCardsViewModel) :
    suspend (Boolean) -> Any? {
    /**
     * The Boolean is ignored, so cards are fetched whatever the check returned.
     */
    override suspend fun invoke(value: Boolean): Any? { return viewModel.fetchMasterPassCards() }
}
