package com.velvevex.repository.persistence

import androidx.room.RoomDatabase
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDao
import com.velvevex.repository.persistence.dao.SearchHistoryDao
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao

/**
 * The app's Room database, "TelvoniaDB": the token and store info rows, the search history and the
 * previously viewed products. TelvoniaDatabase_Impl creates each DAO on first request.
 */
abstract class TelvoniaDatabase : RoomDatabase() {
    abstract fun getTokenDao(): TokenDao

    abstract fun getStoreInfoDao(): StoreInfoDao

    abstract fun getSearchHistoryDao(): SearchHistoryDao

    abstract fun getPreviouslyViewedProductDao(): PreviouslyViewedProductDao

    companion object {
        /** The one instance the app builds; null until the first build has passed its checks. */
        @Volatile
        @JvmStatic
        var instance: TelvoniaDatabase? = null
    }
}
