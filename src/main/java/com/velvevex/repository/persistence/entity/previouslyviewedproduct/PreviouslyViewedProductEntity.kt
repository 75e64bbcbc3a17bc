package com.velvevex.repository.persistence.entity.previouslyviewedproduct

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column constants are private, so the DAO queries spell "storeType" literally; renaming the
 * column breaks them.
 */
@Entity(tableName = PreviouslyViewedProductEntity.TABLE_NAME)
data class PreviouslyViewedProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Int?,
    @ColumnInfo(name = COLUMN_PRODUCT_ID)
    val productId: String,
    @ColumnInfo(name = COLUMN_STORE_TYPE)
    val storeType: Int
) {
    companion object {
        const val TABLE_NAME = "PreviouslyViewedProductEntity"
        private const val COLUMN_ID = "id"
        private const val COLUMN_PRODUCT_ID = "productId"
        private const val COLUMN_STORE_TYPE = "storeType"
    }
}
