/*
 * Dispatches each Result2 by subtype: Success passes its value to the supplied onSuccess callback,
 * and Failure wraps its errorData in an ErrorResult that becomes the Craftgate status.
 */
package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

// Hands successful results on and shows failures as a Craftgate error status
private class SavedCreditCardsViewModelFetchCraftgateSavedCardsOnEachResource1<T>(
    private val onSuccess: (T) -> Unit,
    private val viewModel: SavedCreditCardsViewModel
) : suspend (Result2<T>) -> Unit {
    override suspend fun invoke(
        p: Result2<T>
    ) {
        // LoadingState changes nothing, and any Result2 subtype other than these three throws
        // IllegalStateException.
        when (p) {
            is Success -> onSuccess(p.value);
            is Failure -> viewModel.setCraftgateStatus(ErrorResult(p.errorData));
            is LoadingState -> {}
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
