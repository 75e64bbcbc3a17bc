package com.velvevex.repository.domain.store

import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.flow.catch

/**
 * Every read below is delegated to storeRepository.remoteSource.storeInfoProvider.
 */
class StoreUseCase(
    val storeRepository: StoreRepository
) {
    fun getSelectedStoreType(): StoreType = storeRepository.remoteSource.storeInfoProvider.getSelectedStoreType()

    fun getMarketPosCode(): String? = storeRepository.remoteSource.storeInfoProvider.getMarketPosCodeWhenMarketSelected()

    fun getSelectedStoreId(): String? = storeRepository.remoteSource.storeInfoProvider.getSelectedStoreId()

    fun getSelectedCartId(): String? = storeRepository.remoteSource.storeInfoProvider.getSelectedCartId()

    /**
     * This is the current value of the store info data, or null if none has been set yet.
     */
    fun getStoreInfo(): StoreInfoEntity? = storeRepository.remoteSource.storeInfoProvider.getStoreInfoData().value

    fun isMarketSelected() = storeRepository.remoteSource.storeInfoProvider.getIsMarketSelected()

    fun isMarketPickup() = storeRepository.remoteSource.storeInfoProvider.getIsMarketPickup()

    /**
     * Because of short-circuiting, isPlusMarket is only queried when a market is selected.
     */
    fun isPlusMarketSelected() = isMarketSelected() && storeRepository.remoteSource.storeInfoProvider.isPlusMarket()

    /**
     * The empty catch ends the flow without emitting anything when the save throws.
     */
    suspend fun saveStoreInfo(storeInfoEntity: StoreInfoEntity) =
        storeRepository.saveStoreInfo(storeInfoEntity).catch { }
}
