/*
 * On Success, true launches the MasterPass account check wrapped in withMasterPassLoading, and
 * false launches the Craftgate card fetch, each through safeLaunchIn in viewModelScope;
 * LoadingState resets the Craftgate state to InitialStatus with preferred type NONE.
 */
package com.telvonia.v2.savedcards.ui.list

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cardoperations.PreferredSavedCardsType
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

// Loads MasterPass cards when a MasterPass account is used, otherwise the Craftgate cards
private class SavedCreditCardsViewModelFetchInitialSavedCardsOnEachResource1(private val viewModel: SavedCreditCardsViewModel) :
    suspend (Result2<Boolean>) -> Unit {
    override suspend fun invoke(value: Result2<Boolean>) {
        // Failure leaves every status unchanged, and unknown subtypes throw IllegalStateException.
        when (value) {
            is Success -> {
                if (value.value)
                    // withMasterPassLoading receives the account check flow that is already built,
                    // and its result is what gets launched.
                    viewModel.withMasterPassLoading(viewModel.checkMasterPassAccount()).safeLaunchIn(viewModel.viewModelScope);
                else
                    viewModel.fetchCraftgateSavedCards().safeLaunchIn(viewModel.viewModelScope);
            }
            is Failure -> {}
            is LoadingState -> viewModel.updateCraftgateState(InitialStatus, PreferredSavedCardsType.NONE);
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
