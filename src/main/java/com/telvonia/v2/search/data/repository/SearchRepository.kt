/*
 * Gathers search data in one class. Previously viewed products and search history are kept in
 * TelvoniaDatabase, while suggestions, popular searches, barcode lookups and viewed-product
 * details come from SearchApiService. Every write and delete is a suspend function that switches
 * to ioDispatcher through withContext. Reads return flows instead of values, so callers must
 * collect them. The remote reads are wrapped by LocalFirstOfflineRepositoryResource helpers and
 * moved to ioDispatcher by flowOn.
 */
package com.telvonia.v2.search.data.repository

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import com.telvonia.v2.search.data.source.remote.model.request.barcodescanner.SearchBarcodeRequest
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.PreviouslyViewedProductsByIdsRequest
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.SearchSuggestionRequest
import com.telvonia.v2.search.data.source.remote.SearchApiService
import com.velvevex.repository.data.asResource
import com.velvevex.repository.persistence.TelvoniaDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * ioDispatcher is where every database write and delete here runs, and where the flow bodies of
 * the three remoteFlowWithRetry reads and the barcode lookup run.
 */
class SearchRepository(
    private val dataSource: SearchApiService,
    private val localStore: TelvoniaDatabase,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun insertToViewedProduct(previouslyViewedProductEntity: PreviouslyViewedProductEntity) {
        withContext(ioDispatcher) {
            localStore.getPreviouslyViewedProductDao().insert(previouslyViewedProductEntity)
        }
    }

    /**
     * Clears the viewed products of one store type. deleteViewedProductItem below narrows this to
     * a single storeId.
     */
    suspend fun deletePreviouslyViewedProducts(storeType: Int) {
        withContext(ioDispatcher) {
            localStore.getPreviouslyViewedProductDao().deletePreviouslyViewedProducts(storeType)
        }
    }

    suspend fun deleteViewedProductItem(storeId: String, storeType: Int) {
        withContext(ioDispatcher) {
            localStore.getPreviouslyViewedProductDao().deletePreviouslyViewedProduct(storeId, storeType)
        }
    }

    /**
     * Reads the local table, not the network, and has no flowOn of its own. The context of the DAO
     * call therefore depends on remoteFlow and the collector. The `true` argument goes to
     * remoteFlow unchanged.
     */
    fun getPreviouslyViewedProducts(storeType: Int) =
        LocalFirstOfflineRepositoryResource.remoteFlow(
            flow {
                emit(localStore.getPreviouslyViewedProductDao().getPreviouslyViewedProducts(storeType))
            },
            true
        )

    /**
     * The flow emits the raw Retrofit Response once per collection. flowOn moves that network call
     * onto ioDispatcher.
     */
    fun fetchPreviouslyViewedProductsByIds(request: PreviouslyViewedProductsByIdsRequest) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow {
                emit(dataSource.fetchPreviouslyViewedProductsByIds(request))
            }
        ).flowOn(ioDispatcher)

    fun fetchSearchSuggestions(request: SearchSuggestionRequest) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow {
                emit(dataSource.fetchSearchSuggestions(request))
            }
        ).flowOn(ioDispatcher)

    /**
     * Unlike the other remote reads, this uses remoteFlowWithCheck, passing `false` and a
     * shouldFetch lambda that returns false on every call.
     */
    fun fetchProductIdFromBarcode(searchBarcodeRequest: SearchBarcodeRequest) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithCheck(
            flow {
                emit(dataSource.fetchProductIdFromBarcode(searchBarcodeRequest))
            },
            false,
            shouldFetch = {
                false
            }
        ).flowOn(ioDispatcher)

    fun fetchPopularSearches(storeIdDto: StoreIdDto) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow {
                emit(dataSource.fetchPopularSearches(storeIdDto))
            }
        ).flowOn(ioDispatcher)

    /**
     * Same dispatcher rule as the viewed-product insert above.
     */
    suspend fun insertSearchHistory(searchHistoryEntity: SearchHistoryEntity) {
        withContext(ioDispatcher) {
            localStore.getSearchHistoryDao().insert(searchHistoryEntity)
        }
    }

    /** The newest [limit] search terms of this store type, read again whenever the history changes. */
    fun fetchSearchHistory(storeType: Int, limit: Int) = localStore.getSearchHistoryDao().getSearchHistory(storeType, limit)

    /**
     * Removes all history for the store type. deleteSearchHistoryItem narrows this to one keyword.
     */
    suspend fun deleteSearchHistory(storeType: Int) {
        withContext(ioDispatcher) {
            localStore.getSearchHistoryDao().deleteSearchHistory(storeType)
        }
    }

    suspend fun deleteSearchHistoryItem(keyword: String, storeType: Int) {
        withContext(ioDispatcher) {
            localStore.getSearchHistoryDao().deleteSearchHistoryItem(keyword, storeType)
        }
    }
}
