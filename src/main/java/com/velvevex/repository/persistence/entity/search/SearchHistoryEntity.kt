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
     * Passes a null id so Room assigns the key on insert. Note that storeType comes first here but
     * last in the primary constructor.
     */
    constructor(storeType: Int, searchText: String, deepLink: String? = null) : this(null, searchText, deepLink, storeType)

    companion object {
        // Public so the DAO query strings can name the table.
        const val TABLE_NAME = "SearchHistoryEntity"
        private const val COLUMN_ID = "id"
        private const val COLUMN_SEARCH_TEXT = "searchText"
        private const val COLUMN_DEEP_LINK = "deepLink"
        // DAO queries spell "storeType" literally, so this name must not change.
        private const val COLUMN_STORE_TYPE = "storeType"
    }
}
