/*
 * Does nothing unless isNextActionTriggered. It can store the city, town and district details and
 * request a checkout shipping address. It resets the pickup point on a store-type mismatch, clears
 * the saved display name, and fires cartSignals when the market changed.
 */
package com.velvevex.repository.domain.store

import app.model.address.TempSelectedMarket
import androidx.core.content.edit
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType

// Preferences, address, cart event
suspend fun saveSelectedMarketPreferences(isNextActionTriggered: Boolean, keepCityDetails: Boolean, useCase: SaveMarketUseCase, newMarketInfo: TempSelectedMarket, selectedStoreType: StoreType, binding: StoreInfoEntity) {
    if (isNextActionTriggered) {
        // When keepCityDetails is true, the names and codes saved earlier stay as they are.
        if (!keepCityDetails) {
            useCase.cartSyncEvents.preferenceUtil.preferenceStore.sharedPreferences.edit {
                putString("selected_city_name", newMarketInfo.selectedCityName)
                putString("selected_town_name", newMarketInfo.selectedTownName)
                putString("selected_district_name", newMarketInfo.selectedDistrictName)
            }
            // Names go through cartSyncEvents and codes through cartSyncStatus; each edit block is
            // applied as its own batch.
            useCase.cartSyncStatus.preferenceUtil.preferenceStore.sharedPreferences.edit {
                putString("selected_city_code", newMarketInfo.selectedCityCode)
                putString("selected_town_code", newMarketInfo.selectedTownCode)
                putString("selected_district_code", newMarketInfo.selectedDistrictCode)
            }
        }

        // Null and empty ids both skip the request.
        if (!newMarketInfo.selectedAddressId.isNullOrEmpty()) {
            useCase.shippingAddressUseCase.sendCheckoutShippingAddressRequest(
                newMarketInfo.selectedAddressId,
            )
        }

        StoreType.fromInt(binding.selectedStoreType)?.let {
            val isChangeFromPickupToOthers = it != selectedStoreType
            if (isChangeFromPickupToOthers) {
                useCase.cartPreviewUseCase.pickUpPointHolder.setPickUpPoint(null)
                // The event carries the type read from the entity, not selectedStoreType.
                useCase.cartEvents.value = it
            }
        }

        // Clear display name
        useCase.cartSyncErrors.preferenceUtil.preferenceStore.sharedPreferences.edit {
            // Writing null removes the key, so a display name saved by the pickup-point path is
            // cleared here.
            putString("display_name_for_market", null)
        }
        if (newMarketInfo.isMarketDifferent) {
            useCase.cartSignals.trigger()
        }
    }
}
