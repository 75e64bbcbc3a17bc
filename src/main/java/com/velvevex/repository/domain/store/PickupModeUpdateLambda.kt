package com.velvevex.repository.domain.store

import com.velvevex.repository.model.entities.StorePickUpModeEntity

/**
 * Removes the pickup data when store pickup is inactive, otherwise enables the pickup mode remotely.
 */
internal class PickupModeUpdateLambda(private val useCase: FetchStorePickupModeUseCase, private val
    pickUpEnabled: Boolean) : suspend (StorePickUpModeEntity) -> Unit {
  override suspend fun invoke(entity: StorePickUpModeEntity) {
    // Inactive store pickup clears the local data instead of calling the remote API.
    if (!entity.isStorePickUpActive) useCase.removePickupData(pickUpEnabled) else useCase.storeRepository.remoteDataSource.api.updatePickupMode(pickUpEnabled, true)
  }
}
