/*
 * Saves the entity through storeUseCase and returns that result; the Result2 argument is not read.
 */
package com.velvevex.repository.domain.store

import com.velvevex.repository.model.entities.StoreInfoEntity
import app.checkout.state.Result2

// Saves the store info
suspend fun savePickupPointStore(useCase: SaveMarketUseCase, binding: StoreInfoEntity, it: Result2?): Any {
    return useCase.storeUseCase.saveStoreInfo(binding)
}
