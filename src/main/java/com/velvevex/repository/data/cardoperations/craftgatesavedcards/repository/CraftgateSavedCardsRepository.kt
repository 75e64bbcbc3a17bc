/*
 * Wraps the remote saved-card calls in cold flows that pass through remoteFlowWithRetry and run
 * upstream on ioDispatcher. It also writes the chosen card token into the preferences owned by
 * SavedCardsLocalDataSource.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository

import androidx.core.content.edit
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.local.SavedCardsLocalDataSource
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.SavedCardsApiService
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardDeleteRequest
import com.velvevex.repository.data.remoteFlowWithRetry
import remotesources.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CraftgateSavedCardsRepository(
    val localDataSource: SavedCardsLocalDataSource,
    private val apiServiceHolder: RemoteDataSource<SavedCardsApiService>,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Nothing is requested until the flow is collected, and each new collection calls the API
     * again.
     */
    fun fetchSavedCards() = flow {
        val savedCards = apiServiceHolder.value.fetchSavedCards()

        emit(savedCards)
    }
        .remoteFlowWithRetry()
        .flowOn(ioDispatcher)

    /**
     * Passes a shouldRetry predicate that answers false for every case, while the fetch keeps the
     * default.
     */
    fun deleteCreditCard(request: CraftgateSavedCardDeleteRequest) = flow {
        emit(apiServiceHolder.value.deleteCreditCard(request))
    }
        .remoteFlowWithRetry(shouldRetry = { false })
        .flowOn(ioDispatcher)

    /**
     * The key must match the one getLatestOrderCreditCardToken reads, or the saved token is never
     * found.
     */
    suspend fun saveLatestOrderCreditCardId(creditCardToken: String) = withContext(ioDispatcher) {
        localDataSource.preferences.edit {
            putString("selected_credit_card_token", creditCardToken)
        }
    }
}
