/*
 * Handles each Result2 carrying a MasterPassValidationType: Success shows the MasterPass content
 * and sends an OTP dialog event through savedCardsEvent, and Failure hands its errorData to the
 * onError callback.
 */
package com.telvonia.v2.savedcards.ui.list

import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import app.savedcards.masterpass.MasterPassOtpDialogEvent
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

// Opens the OTP dialog for the returned validation type, or reports the error
private class SavedCreditCardsViewModelLinkMasterPassCardsOnEachResource1(
    private val onError: (ErrorData) -> Unit,
    private val viewModel: SavedCreditCardsViewModel
) : suspend (Result2<MasterPassValidationType>) -> Unit {
    override suspend fun invoke(
        p: Result2<MasterPassValidationType>
    ) {
        // LoadingState does nothing, and any other subtype throws IllegalStateException.
        when (p) {
            is Success -> {
                val masterPassValidationType: MasterPassValidationType = p.value;
                viewModel.setMasterPassStatus(ContentStatus);
                // The event carries the enum's ordinal, so reordering the MasterPassValidationType
                // constants changes the value the dialog receives; the status is set before the
                // event is sent.
                viewModel.savedCardsEvent.value = MasterPassOtpDialogEvent(masterPassValidationType.ordinal);
            }
            is Failure -> onError(p.errorData);
            is LoadingState -> {}
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
