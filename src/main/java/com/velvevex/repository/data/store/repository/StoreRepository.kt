package com.velvevex.repository.data.store.repository

import app.checkout.state.Result
import app.checkout.state.Success
import app.store.info.StoreInfoHolder
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.store.source.remote.StoreRemoteDataSource
import com.velvevex.repository.model.entities.StoreInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class StoreRepository(
    val remoteSource: StoreInfoHolder,
    private val localSource: StoreRemoteDataSource,
    // The graph's insider data source; not used here.
    downloadTask: Any?
) {

    /**
     * Only the remote source is queried; the district code is passed through unchanged.
     */
    fun fetchMarketInfo(districtCode: String): Flow<Result> {
        return flow {
            emit(localSource
                    .fetchMarketInfo(districtCode))
        }.asResource()
    }

    /**
     * Reports success whenever the save call returns; an exception from it reaches the caller
     * instead.
     */
    suspend fun saveStoreInfo(entity: StoreInfoEntity): Flow<Result> {
        remoteSource.storeInfo.saveStoreInfo(entity, null)
        return flowOf(Success(true, null))
    }
}
