/*
 * Acts only while saveUpdateActionOnNext is set and removeStoreInfo is false. It saves the pickup
 * point's display name. When the entity's stored store type differs from selectedStoreType, it
 * clears the held pickup point and publishes the stored type.
 */
package com.velvevex.repository.domain.store

import app.model.address.TempSelectedPickupPoint
import androidx.core.content.edit
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType

// Saves the display name and resets the pickup point when the store type changed
fun savePickupPointPreferences(
    saveUpdateActionOnNext: Boolean,
    removeStoreInfo: Boolean,
    useCase: SaveMarketUseCase,
    pickupInfo: TempSelectedPickupPoint,
    selectedStoreType: StoreType,
    binding: StoreInfoEntity,
) {
    if (saveUpdateActionOnNext && !removeStoreInfo) {
        // A null pickUpPoint writes null, which removes the key.
        val displayName = pickupInfo.pickUpPoint?.displayName
        useCase.cartSyncErrors.preferenceUtil.preferenceStore.sharedPreferences.edit {
            putString("display_name_for_market", displayName)
        }
        // If fromInt returns null, nothing is compared or reset.
        StoreType.fromInt(binding.selectedStoreType)?.let {
            val isChangeFromPickupToOthers = it != selectedStoreType
            if (isChangeFromPickupToOthers) {
                useCase.cartPreviewUseCase.pickUpPointHolder.setPickUpPoint(null)
                useCase.cartEvents.value = it
            }
        }
    }
}
