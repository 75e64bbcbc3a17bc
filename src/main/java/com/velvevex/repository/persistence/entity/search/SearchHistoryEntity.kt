package com.velvevex.repository.persistence.entity.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SearchHistoryEntity.TABLE_NAME)
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Int?,
    @ColumnInfo(name = COLUMN_SEARCH_TEXT)
    val searchText: String?,
    @ColumnInfo(name = COLUMN_DEEP_LINK)
    val deepLink: String?,
    @ColumnInfo(name = COLUMN_STORE_TYPE)
    val storeType: Int
) {
    /**
     * A null id lets Room assign the key; this constructor always requires search text.
     */
    constructor(storeType: Int, searchText: String, deepLink: String? = null) : this(null, searchText, deepLink, storeType)

    companion object {
        const val TABLE_NAME = "search_history_table"
        private const val COLUMN_ID = "search_history_id"
        private const val COLUMN_SEARCH_TEXT = "search_text"
        private const val COLUMN_DEEP_LINK = "deep_link"
        // DAO queries spell "store_type" literally, so this name must not change.
        private const val COLUMN_STORE_TYPE = "store_type"
    }
}
