/*
 * Keeps a size-capped, per-store-type history of viewed products in a Room table.
 * insertAndDeleteInTransaction writes one row and then trims that store type to its newest limit
 * rows, so the insert and the trim commit together. Reads return rows newest first, and the
 * deletes clear either one product or a whole store type.
 */
package com.velvevex.repository.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity

@Dao
abstract class PreviouslyViewedProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: PreviouslyViewedProductEntity)

    // Keeps only the newest [limit] rows of the given store type
    @Query("DELETE FROM ${PreviouslyViewedProductEntity.TABLE_NAME} WHERE storeType = :storeType AND rowid NOT IN (SELECT rowid FROM ${PreviouslyViewedProductEntity.TABLE_NAME} WHERE storeType = :storeType ORDER BY rowid DESC LIMIT :limit)")
    abstract suspend fun deleteExceedingLimit(storeType: Int, limit: Int)

    /**
     * Sorts by id while the trim sorts by rowid. An integer primary key is SQLite's rowid, so both
     * use the same order.
     */
    @Query("SELECT * FROM ${PreviouslyViewedProductEntity.TABLE_NAME} WHERE storeType = :storeType ORDER BY id DESC")
    abstract suspend fun getPreviouslyViewedProducts(storeType: Int): List<PreviouslyViewedProductEntity>

    @Query("DELETE FROM ${PreviouslyViewedProductEntity.TABLE_NAME} WHERE storeType = :storeType")
    abstract suspend fun deletePreviouslyViewedProducts(storeType: Int)

    @Query("DELETE FROM ${PreviouslyViewedProductEntity.TABLE_NAME} WHERE productId = :productId and storeType = :storeType")
    abstract suspend fun deletePreviouslyViewedProduct(productId: String, storeType: Int)

    @Transaction
    open suspend fun insertAndDeleteInTransaction(entity: PreviouslyViewedProductEntity, limit: Int) {
        insert(entity)
        // Runs after the insert so the new row counts toward the limit. For example, with limit 10
        // and 10 existing rows, the insert makes 11 and the oldest one is deleted.
        deleteExceedingLimit(entity.storeType, limit)
    }
}
