/*
 * Loads the saved cards and deletes a card by its token. Both run by collecting interactor flows
 * in viewModelScope and routing each result to the base-class handlers. A successful delete
 * publishes its message through deleteMessage and marks cardsUpToDate false. It also clears the
 * stored selected-card token if that token names the deleted card, then calls loadContent to fetch
 * the list again.
 */
package com.velvevex.common.dialog.savedcards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import results.Loading
import result.SuccessResult
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.savedcards.DeleteCreditCardInteractor
import com.velvevex.repository.interactors.account.savedcards.GetAllCardsInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.savedcards.AllCardsEntity
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import preferences.PrefManager
import kotlinx.coroutines.launch

class SavedCardsViewModel(
    val getAllCardsInteractor: GetAllCardsInteractor,
    val deleteCreditCardInteractor: DeleteCreditCardInteractor,
    val preferences: PrefManager,
) : BaseViewModel<AllCardsEntity>() {

    var isLoading = false
    val deleteMessage = MutableLiveData<BaseResponseMessage>()
    val cards = MutableLiveData<List<SavedCardEntity>>()
    /**
     * Every successful deletion in this class sets this to false.
     */
    var cardsUpToDate = true

    override suspend fun loadContent() {
        // Because the work is launched, loadContent returns before the fetch completes, and the
        // collection stops when the ViewModel's scope is cancelled.
        viewModelScope.launch {
            // Any result that is not one of the three types handled below is ignored.
            getAllCardsInteractor.execute(Loading())
                .collect { result ->
                    when (result) {
                        is SuccessResult -> handleSuccess(result.data, result.message)
                        is ErrorResult -> handleError(result.error)
                        is ErrorResult2 -> handleErrorResult(result)
                    }
                }
        }
    }

    fun deleteCreditCard(cardToken: String) {
        viewModelScope.launch {
            deleteCreditCardInteractor.execute(
                DeleteCreditCardInteractor.DeleteCreditCardParams(
                    cardToken
                )
            ).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        deleteMessage.value = result.message
                        cardsUpToDate = false
                        // This is read straight from shared preferences. If no card is selected,
                        // the value is null and never equals the non-null cardToken, so nothing is
                        // cleared.
                        val selectedCreditCardToken =
                            preferences.sharedPreferences.getString("selected_credit_card_token", null)
                        if (cardToken == selectedCreditCardToken) {
                            preferences.setSelectedCardToken(null)
                        }
                        // This starts a separate coroutine, so the refresh runs alongside any
                        // further results that this delete flow emits.
                        loadContent()
                    }
                    is ErrorResult -> handleError(result.error)
                    is ErrorResult2 -> handleErrorResult(result)
                }
            }
        }
    }

}
