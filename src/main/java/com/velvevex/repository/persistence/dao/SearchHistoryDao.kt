/*
 * Keeps a size-capped, per-store-type search history in a Room table. Each write goes through
 * insertAndDeleteInTransaction, which adds a row and trims that store type to its newest limit
 * rows in one transaction. getSearchHistory returns a Flow that Room re-emits whenever the table
 * changes, so observers see both inserts and trims.
 */
package com.velvevex.repository.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: SearchHistoryEntity)

    // Keeps only the newest [limit] rows of the given store type
    @Query("DELETE FROM ${SearchHistoryEntity.TABLE_NAME} WHERE storeType = :storeType AND rowid NOT IN (SELECT rowid FROM ${SearchHistoryEntity.TABLE_NAME} WHERE storeType = :storeType ORDER BY rowid DESC LIMIT :limit)")
    abstract suspend fun deleteExceedingLimit(storeType: Int, limit: Int)

    /**
     * This LIMIT only caps what is returned. It is independent of the limit used when trimming.
     */
    @Query("SELECT * FROM ${SearchHistoryEntity.TABLE_NAME} WHERE storeType = :storeType ORDER BY id DESC LIMIT :limit")
    abstract fun getSearchHistory(storeType: Int, limit: Int): Flow<List<SearchHistoryEntity>>

    @Query("DELETE FROM ${SearchHistoryEntity.TABLE_NAME} WHERE storeType = :storeType")
    abstract suspend fun deleteSearchHistory(storeType: Int)

    /**
     * Every row in the store type with this exact text is removed. Rows whose searchText is null
     * never match, because = NULL is not true in SQL.
     */
    @Query("DELETE FROM ${SearchHistoryEntity.TABLE_NAME} WHERE searchText = :searchText and storeType = :storeType")
    abstract suspend fun deleteSearchHistoryItem(searchText: String, storeType: Int)

    @Transaction
    open suspend fun insertAndDeleteInTransaction(entity: SearchHistoryEntity, limit: Int) {
        insert(entity)
        // Trims after inserting, so the newest entry is always kept. With limit 5 and 5 rows, the
        // oldest row goes.
        deleteExceedingLimit(entity.storeType, limit)
    }
}
