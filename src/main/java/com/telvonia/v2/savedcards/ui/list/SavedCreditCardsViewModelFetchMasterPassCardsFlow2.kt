package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorData

// Passes MasterPass errors to the view model's error handler
private class SavedCreditCardsViewModelFetchMasterPassCardsFlow2(private val viewModel: SavedCreditCardsViewModel) :
    (ErrorData) -> Unit {
    /**
     * Non-suspending form of the error hand-off, used by the fetch flow.
     */
    override fun invoke(value: ErrorData) { viewModel.onMasterPassResult(value) }
}
