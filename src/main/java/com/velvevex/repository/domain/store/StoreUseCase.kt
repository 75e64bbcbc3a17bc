package com.velvevex.repository.domain.store

import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType

/**
 * Every read below is delegated to storeRepository.remoteSource.storeInfo.
 */
class StoreUseCase(
    val storeRepository: StoreRepository
) {
    fun getSelectedStoreType(): StoreType = storeRepository.remoteSource.storeInfo.selectedStoreType

    fun getMarketPosCode(): String? = storeRepository.remoteSource.storeInfo.marketPosCodeWhenMarketSelected

    fun getSelectedStoreId(): String? = storeRepository.remoteSource.storeInfo.getSelectedStoreId()

    fun getSelectedCartId(): String? = storeRepository.remoteSource.storeInfo.selectedCartId

    /**
     * This is the current value of the store info data, or null if none has been set yet.
     */
    fun getStoreInfo(): StoreInfoEntity? = storeRepository.remoteSource.storeInfo.storeInfoData.value

    /** The stored store info as the database holds it, for StoreChannelProviderImpl. */
    fun getStoreInfoFlow() = storeRepository.remoteSource.storeInfo.getStoreInfoFlow()

    /** The market the stored store info delivers from (null before one is chosen). */
    fun getMarketId(): String? = getStoreInfo()?.deliveryMarketId

    fun isMarketSelected() = storeRepository.remoteSource.storeInfo.getIsMarketSelected()

    fun isMarketPickup() = storeRepository.remoteSource.storeInfo.getIsMarketPickup()

    /**
     * Because of short-circuiting, isPlusMarket is only queried when a market is selected.
     */
    fun isPlusMarketSelected() = isMarketSelected() && storeRepository.remoteSource.storeInfo.storeInfoData.value?.isPlusMarket == true

    /**
     * An error from the save reaches the collector, so its error handlers run.
     */
    suspend fun saveStoreInfo(storeInfoEntity: StoreInfoEntity) =
        storeRepository.saveStoreInfo(storeInfoEntity)
}
