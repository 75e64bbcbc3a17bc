package com.telvonia.v2.savedcards.ui.list

// Checks the MasterPass account again after the links were reset
private class SavedCreditCardsViewModelOnResetLinksConfirmed1(private val viewModel: SavedCreditCardsViewModel) :
    suspend (Any?) -> Any? {
    /**
     * The reset result is ignored, and the account is always checked again.
     */
    override suspend fun invoke(
        p: Any?
    ): Any? { return viewModel.checkMasterPassAccount() }
}
