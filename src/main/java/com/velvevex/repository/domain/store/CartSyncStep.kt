/*
 * Stores the cart id on the entity, then picks the next flow: a delivery-mode request built from
 * the district, city and cart id when a pickup point is used, otherwise a flow with just the cart
 * id.
 */
package com.velvevex.repository.domain.store

import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Stores the cart id, then sets the delivery mode or passes the cart id on
suspend fun cartSyncStep(
    it: String,
    binding: StoreInfoEntity,
    isPickUpPoint: Boolean,
    useCase: SaveMarketUseCase,
    districtCode: String,
    cityName: String,
    cityCode: String,
): Flow<*> {
    // Set before branching, so both paths leave the id on the entity.
    binding.marketCartId = it.toString()

    return if (isPickUpPoint) {
        val request =
            DeliveryModeDto(
                districtCode,
                cityName,
                cityCode,
                it.toString(),
            )
        useCase.cartUseCase.setDeliveryMode(request)
    } else {
        flow { emit(it.toString()) }
    }
}
