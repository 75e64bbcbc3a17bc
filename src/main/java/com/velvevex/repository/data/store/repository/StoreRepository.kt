package com.velvevex.repository.data.store.repository

import app.checkout.state.Success
import app.flow.mapping2.FlowSource
import app.store.info.StoreInfoHolder
import download.DownloadTask
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.model.entities.StoreInfoEntity
import flow.FlowBlock
import flow.FlowCollectorWrapper
import focus.FocusChangeListener

class StoreRepository(
    private val remoteSource: StoreInfoHolder,
    private val localSource: FocusChangeListener,
    downloadTask: DownloadTask
) {

    /**
     * Only the remote source is queried; the district code is passed through unchanged and the
     * block's own arguments are not used.
     */
    fun fetchMarketInfo(districtCode: String): FlowCollectorWrapper {
        return LocalFirstOfflineRepositoryResource.remoteFlow(
            FlowBlock({ parentCon, t ->
                remoteSource
                    .fetchMarketInfo(districtCode)
            }),
        )
    }

    /**
     * Reports success whenever the save call returns; an exception from it reaches the caller
     * instead.
     */
    suspend fun saveStoreInfo(entity: StoreInfoEntity): FlowSource {
        remoteSource.storeInfoDao.saveStoreInfo(entity, null)
        return FlowSource(Success(true, null), 2)
    }
}
