/*
 * Loads every saved card from the network source and emits the returned result once, unchanged,
 * into the caller's collector. The request argument is never read.
 */
package com.velvevex.repository.interactors.account.savedcards

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.account.savedcards.AllCardsEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult as LoadResult
import results.Loading as NoParams
import kotlinx.coroutines.flow.FlowCollector

class AllCardsInteractor: BaseInteractor<AllCardsEntity, NoParams>() {
    /**
     * Must be assigned before run, because reading an unset lateinit property throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(block: FlowCollector<LoadResult<AllCardsEntity>>, request: NoParams) {
        val result = networkSource.allCards()
        block.emit(result)
    }
}
