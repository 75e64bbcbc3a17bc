package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorData

// Passes MasterPass errors to the view model's error handler
private class SavedCreditCardsViewModelLinkMasterPassCards1(private val viewModel: SavedCreditCardsViewModel) :
    (ErrorData) -> Unit {
    /**
     * Link errors also go through onMasterPassResult.
     */
    override fun invoke(value: ErrorData) { return viewModel.onMasterPassResult(value) }
}
