package com.telvonia.v2.savedcards.ui.list

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success
import app.checkout.viewstate.ShowSuccessMessage

// Reloads the Craftgate cards and shows the server message after a card was deleted
private class SavedCreditCardsViewModelDeleteCraftgateCreditCard1(private val viewModel: SavedCreditCardsViewModel) :
    suspend (Result2<*>) -> Unit {
    override suspend fun invoke(value: Result2<*>) {
        // A Failure shows its error as the cards' status, and unknown Result2 subtypes throw.
        when (value) {
            is Success -> {
                // The reload is launched on its own in viewModelScope, so the message below is
                // shown without waiting for it.
                viewModel.fetchCraftgateSavedCards().safeLaunchIn(viewModel.viewModelScope);
                // A missing response message falls back to an empty string.
                val message: String = value.responseMessage?.content ?: ""
                viewModel.event.value = ShowSuccessMessage(message)
            }
            is Failure -> viewModel.setCraftgateStatus(ErrorResult(value.errorData))
            is LoadingState -> viewModel.setCraftgateStatus(InitialStatus)
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
