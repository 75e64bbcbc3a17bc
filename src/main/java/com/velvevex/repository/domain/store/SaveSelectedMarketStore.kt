/*
 * Copies the new market's locationInfo into gustoMarketInfoUseCase before the save, so it is set
 * even if saveStoreInfo throws; the Result2 argument is not read.
 */
package com.velvevex.repository.domain.store

import app.model.address.TempSelectedMarket
import com.velvevex.repository.model.entities.StoreInfoEntity
import app.checkout.state.Result2

// Stores the location info, then saves the store info
suspend fun saveSelectedMarketStore(useCase: SaveMarketUseCase, newMarketInfo: TempSelectedMarket, binding: StoreInfoEntity, it: Result2?): Any {
    useCase.gustoMarketInfoUseCase.locationInfo = newMarketInfo.locationInfo
    return useCase.storeUseCase.saveStoreInfo(binding)
}
