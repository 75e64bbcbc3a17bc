package com.velvevex.repository.persistence

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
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

        /** The schema version; the DI registers MIGRATION_1 to MIGRATION_9 up to it. */
        const val VERSION = 10

        /**
         * The four tables and their unique indexes. Every statement uses IF NOT EXISTS, so running
         * this against an existing schema leaves it intact.
         */
        @JvmStatic
        fun createAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `TokenEntity` (`id` INTEGER NOT NULL, `userId` TEXT, `personalizationId` TEXT, `token` TEXT, `refreshToken` TEXT, `dateOfBirth` TEXT, `phoneNumber` TEXT, `email` TEXT, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `tcNo` TEXT, `isNewsletterSubscribed` INTEGER, `orderUrl` TEXT, `checkoutUrl` TEXT, `contactUsUrl` TEXT, `magazaSMSNtf` INTEGER, `magazaEmailNtf` INTEGER, `marketSMSNtf` INTEGER, `marketEmailNtf` INTEGER, `isPhoneValidated` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `StoreInfoEntity` (`id` INTEGER NOT NULL, `selectedStoreType` INTEGER NOT NULL, `storeId` TEXT, `storeCartId` TEXT, `deliveryMarketId` TEXT, `marketCartId` TEXT, `deliveryMarketName` TEXT, `isMarketPickup` INTEGER, `selectedMarketMode` INTEGER, `pickupMarketId` TEXT, `pickupMarketName` TEXT, `pickupPosCode` TEXT, `pickupMarketMode` INTEGER, `pickupStoreMode` INTEGER, `isPlusMarket` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `searchText` TEXT, `deepLink` TEXT, `storeType` INTEGER NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistoryEntity_searchText_storeType` ON `SearchHistoryEntity` (`searchText`, `storeType`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `PreviouslyViewedProductEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `storeType` INTEGER NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PreviouslyViewedProductEntity_productId_storeType` ON `PreviouslyViewedProductEntity` (`productId`, `storeType`)")
        }

        // The older schemas are not in the tree: each step adds the tables and indexes that the
        // current schema has and the older file lacks.
        private fun migration(from: Int) = object : Migration(from, from + 1) {
            override fun migrate(db: SupportSQLiteDatabase) = createAllTables(db)
        }

        @JvmField val MIGRATION_1: Migration = migration(1)
        @JvmField val MIGRATION_2: Migration = migration(2)
        @JvmField val MIGRATION_3: Migration = migration(3)
        @JvmField val MIGRATION_4: Migration = migration(4)
        @JvmField val MIGRATION_5: Migration = migration(5)
        @JvmField val MIGRATION_6: Migration = migration(6)
        @JvmField val MIGRATION_7: Migration = migration(7)
        @JvmField val MIGRATION_8: Migration = migration(8)
        @JvmField val MIGRATION_9: Migration = migration(9)
    }
}
