package app.store.session

import app.pointofservice.PointOfServiceItem
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType

/**
 * The store info of a chosen pickup point (the market picker's store info mapper; the decompiled
 * VariantHolder.buildStoreInfo names fields that StoreInfoEntity does not have): the stored store
 * info as a market in pickup mode (selectedMarketMode 1) at the point's market and point of service,
 * built as SelectedMarketBuilder.buildStoreInfo builds a delivery market's.
 */
class PickupStoreInfoBuilder(val storeUseCase: StoreUseCase, val marketChecker: MarketChecker) {

    fun buildStoreInfo(currentItem: PointOfServiceItem?): StoreInfoEntity {
        val storeInfo = (storeUseCase.getStoreInfo() ?: StoreInfoEntity(selectedStoreType = StoreType.MARKET.type)).copy(
            selectedStoreType = StoreType.MARKET.type,
            storeId = "magaza-magaza-store",
            selectedMarketMode = 1
        )
        // Without a current item, the stored pickup market and point are kept.
        return if (currentItem != null) {
            storeInfo.copy(
                pickupMarketId = currentItem.store,
                pickupMarketName = currentItem.displayName.takeUnless { it.isNullOrEmpty() } ?: currentItem.storeName,
                pickupPosCode = currentItem.posCode
            )
        } else {
            storeInfo
        }
    }
}
