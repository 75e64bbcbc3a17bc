/*
 * Fetches search suggestions for a term in the selected store and emits success or error results
 * to the flow collector, the same way the barcode lookup does. It also reads search history for
 * the selected store type from the persistence source and saves new history entries through its
 * database.
 */
package com.velvevex.repository.interactors.search

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SearchSuggestionDto
import com.velvevex.repository.model.entities.search.SearchHistoryEntity
import com.velvevex.repository.model.entities.search2.suggestion.SearchSuggestionEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.sources.PersistenceSource

import app.checkout.state.ErrorResult
import app.common.core.data.result.InteractorParams
import app.common.core.data.result.LoadResult
import result.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

class SearchSuggestionInteractor(private val storeInfoWrapper: StoreInfoWrapper) :
    BaseInteractor<SearchSuggestionEntity, SearchSuggestionInteractor.SuggestionParams>() {

    lateinit var networkSource: NetworkSource
    lateinit var persistenceSource: PersistenceSource

    suspend fun getSearchHistory(): List<SearchHistoryEntity> {
        // Any result other than a success, including a failed read, yields an empty list instead
        // of an error.
        return when (val result =
            persistenceSource(storeInfoWrapper.selectedStoreType.type)) {
            is SuccessResult<List<SearchHistoryEntity>> -> {
                return result.data
            }
            else -> emptyList()
        }
    }

    override suspend fun run(
        collector: FlowCollector<LoadResult<SearchSuggestionEntity>>,
        params: SuggestionParams
    ) {

        // No selected store means no request and no emission.
        val storeId = storeInfoWrapper.selectedStoreId ?: return

        val result = networkSource(SearchSuggestionDto(params.searchTerm, storeId))
        if (result is SuccessResult<SearchSuggestionEntity> || result is ErrorResult<SearchSuggestionEntity>) collector.emit(
            result
        )
    }

    suspend fun saveSearchHistory(searchHistoryEntity: SearchHistoryEntity,onSaved: (() -> Unit)? = null) {
        persistenceSource.database.searchHistoryDao().saveSearchHistory(searchHistoryEntity)
        // The callback runs only after the save returns; if the save throws, it is skipped.
        onSaved?.invoke()
    }

    class SuggestionParams(val searchTerm: String = "") : InteractorParams
}
