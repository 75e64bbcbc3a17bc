package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorData

// Passes MasterPass errors to the view model's error handler
private class SavedCreditCardsViewModelDeleteMasterPassCard1(private val viewModel: SavedCreditCardsViewModel) :
    suspend (ErrorData) -> Unit {
    /**
     * Delete errors take the same route as account-check errors.
     */
    override suspend fun invoke(value: ErrorData) { return viewModel.onMasterPassResult(value) }
}
