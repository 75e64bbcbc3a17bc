package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorData

// Passes MasterPass errors to the view model's error handler
private class SavedCreditCardsViewModelCheckMasterPassAccountFlow1(private val viewModel: SavedCreditCardsViewModel) :
    suspend (ErrorData) -> Unit {
    /**
     * Errors from the account check go to onMasterPassResult, the same handler the delete, fetch
     * and link flows use.
     */
    override suspend fun invoke(value: ErrorData) { viewModel.onMasterPassResult(value) }
}
