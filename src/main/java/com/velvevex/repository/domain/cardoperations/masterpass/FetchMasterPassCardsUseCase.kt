package com.velvevex.repository.domain.cardoperations.masterpass

import app.checkout.state.Result
import app.store.session.MarketChecker
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

/**
 * The linked account's Masterpass cards as MasterPassCardItems, the one chosen last (or else the
 * first) selected: the wallet's card list with the card id the repository keeps
 * (MasterPassUseCases.fetchMasterPassCards, the compiled form).
 */
class FetchMasterPassCardsUseCase(val repository: MasterPassRepository, val tag: MarketChecker) {

    fun fetchMasterPassCards(): Flow<Result> =
        combine(repository.fetchMasterPassCards(), repository.localDataSource.getLatestMasterPassCardId()) { cards, selected ->
            FetchMasterPassCardsMapper(this)(cards, selected)
        }.catch { }
}
