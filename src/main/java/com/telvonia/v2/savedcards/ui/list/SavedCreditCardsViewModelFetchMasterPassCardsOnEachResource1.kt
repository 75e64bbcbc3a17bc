/*
 * Routes each Result2 by subtype to one of two callbacks and has no view model access, so the
 * caller decides what success and failure do.
 */
package com.telvonia.v2.savedcards.ui.list

import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

// Routes the result to the success or error callback
private class SavedCreditCardsViewModelFetchMasterPassCardsOnEachResource1<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (ErrorData) -> Unit
) : suspend (Result2<T>) -> Unit {
    override suspend fun invoke(
        p: Result2<T>
    ) {
        // LoadingState is dropped, and any subtype other than these three throws
        // IllegalStateException.
        when (p) {
            is Success -> onSuccess(p.value);
            is Failure -> onError(p.errorData);
            is LoadingState -> {}
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
