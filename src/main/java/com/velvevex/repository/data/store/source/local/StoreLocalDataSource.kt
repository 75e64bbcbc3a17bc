/*
 * Turns off pick-up mode by handing cleared values to the store info wrapper, then clearing the
 * stored store time.
 */
package com.velvevex.repository.data.store.source.local

import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import gm.PrefManager

class StoreLocalDataSource(
    private val storeInfoWrapper: StoreInfoWrapper,
    private val stateCollector: PrefManager
) {


    suspend fun removePickUpMode(clearPosInfo: Boolean) {
        var selectedStoreId: Int? = null
        // A store id is passed only when a market is selected and no delivery market id is set;
        // otherwise it stays null.
        if (storeInfoWrapper.getIsMarketSelected() && storeInfoWrapper.deliveryMarketId == null) {
            selectedStoreId = StoreType.STORE.type
        }
        storeInfoWrapper.updatePickUpModeAndPosInfo(
            pickUpMode = false,
            posInfo = null,
            storeDetail = null,
            storeDeliveryType = null,
            selectedStoreId = selectedStoreId,
            isPassedWarranty = false,
            clearPosInfo = clearPosInfo
        )
        stateCollector.setStoreTime(null)
    }
}
