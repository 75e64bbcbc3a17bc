/*
 * Reads and rewrites the single store-info row with id 1, which holds the selected store type,
 * market mode, and delivery and pickup markets. updateMarketInfoAndGetStoreInfo reads that row and
 * derives a new market id, store type and mode from it and its arguments. It then copies the row
 * and writes it back inside one transaction, but only when isDifferentFrom reports a change. It
 * returns the re-read row, or null when there was no row, no change, or the write returned no
 * positive row id.
 */
package com.velvevex.repository.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StoreInfoDao {
    @Query("SELECT * FROM ${StoreInfoEntity.TABLE_NAME} WHERE ${StoreInfoEntity.COLUMN_ID} = 1")
    abstract suspend fun getStoreInfo(): StoreInfoEntity?

    @Query("SELECT * FROM ${StoreInfoEntity.TABLE_NAME} WHERE ${StoreInfoEntity.COLUMN_ID} = 1")
    abstract fun getFlow(): Flow<StoreInfoEntity?>

    /**
     * REPLACE overwrites the row with the same id. The returned Long is the row id of the written
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateStoreInfo(entity: StoreInfoEntity): Long

    @Transaction
    open suspend fun updateMarketInfoAndGetStoreInfo(myMarketId: String?, myMarketName: String?, selectedMarketId: String?, isSelectMarketFromPickupStore: Boolean): StoreInfoEntity? {
        val currentStoreInfo = getStoreInfo() ?: return null
        val isPlusMarketUpdate = currentStoreInfo.isPlusMarket ?: false
        var updatedIsPlusMarket: Boolean? = isPlusMarketUpdate
        // Uses selectedMarketId for plus markets and myMarketId otherwise, and an empty chosen id
        // becomes null. For example, with isPlusMarket false and myMarketId "", the result is
        // null.
        val newMarketId = when {
            (isPlusMarketUpdate && selectedMarketId.isNullOrEmpty()).or(!isPlusMarketUpdate && myMarketId.isNullOrEmpty()) -> null
            isPlusMarketUpdate -> selectedMarketId
            else -> myMarketId
        }
        // A missing market mode counts as 0
        val currentSelectedMarketMode = currentStoreInfo.selectedMarketMode ?: 0
        // Mode 1 is the old mode and 0 or missing is the new one. Any other value is treated as
        // neither.
        val oldSelectedMarketMode = (currentSelectedMarketMode == 1)
        val newSelectedMarketMode = currentSelectedMarketMode == 0
        val selectedStoreTypeAndSelectedMarketMode = when {
            // From the old mode with a market found outside the pickup flow, the store type is
            // kept and the mode switches to 0.
            !isSelectMarketFromPickupStore && oldSelectedMarketMode && newMarketId != null -> currentStoreInfo.selectedStoreType to 0
            ((newSelectedMarketMode && newMarketId == null).or(!isSelectMarketFromPickupStore && oldSelectedMarketMode && newMarketId == null)) -> {
                // Falls back to the store and clears the plus market flag
                updatedIsPlusMarket = null
                StoreType.STORE.type to null
            }
            else -> currentStoreInfo.selectedStoreType to currentSelectedMarketMode
        }
        // Pickup fields survive only when the market comes from the pickup store.
        // deliveryMarketName is always taken from the argument, even when newMarketId is null.
        val updatedStoreInfo = currentStoreInfo.copy(
            selectedStoreType = selectedStoreTypeAndSelectedMarketMode.first,
            deliveryMarketId = newMarketId,
            deliveryMarketName = myMarketName,
            selectedMarketMode = selectedStoreTypeAndSelectedMarketMode.second,
            pickupMarketId = if (isSelectMarketFromPickupStore) currentStoreInfo.pickupMarketId else null,
            pickupMarketName = if (isSelectMarketFromPickupStore) currentStoreInfo.pickupMarketName else null,
            pickupPosCode = if (isSelectMarketFromPickupStore) currentStoreInfo.pickupPosCode else null,
            isPlusMarket = updatedIsPlusMarket
        )
        // The && short-circuits, so nothing is written when the rows do not differ. The row is
        // then re-read to return what was actually stored.
        return if (StoreInfoEntity.isDifferentFrom(currentStoreInfo, updatedStoreInfo) && updateStoreInfo(updatedStoreInfo) > 0) getStoreInfo() else null
    }
}
