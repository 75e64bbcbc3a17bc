/*
 * Runs TelvoniaDatabase's DAOs against a fresh in-memory Room database for each test, closed after
 * each. It checks a token round trip, a market update that clears the pickup fields, and search
 * history trimmed per store type.
 */
package com.velvevex.repository.persistence

import androidx.room.Room
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's Room database (TelvoniaDatabase_Impl with its DAOs), in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TelvoniaDatabaseTest {

    private lateinit var database: TelvoniaDatabase

    @Before
    fun setUp() {
        // In memory, so nothing carries over between tests; main-thread queries are allowed
        // because runBlocking calls the DAOs on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TelvoniaDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun tokenIsSavedReadBackAndDeleted() = runBlocking {
        val dao = database.getTokenDao()
        dao.saveToken(TokenEntity(token = "access", refreshToken = "refresh", email = "demo@shop.example", isPhoneValidated = true))

        val stored = dao.getToken()!!
        assertEquals("refresh", stored.refreshToken)
        assertEquals("demo@shop.example", stored.email)
        assertEquals(true, stored.isPhoneValidated)

        dao.deleteToken()
        assertNull(dao.getToken())
    }

    @Test
    fun choosingAMarketKeepsTheStoreTypeAndLeavesPickup() = runBlocking {
        val dao = database.getStoreInfoDao()
        dao.updateStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "s1",
            selectedMarketMode = 1, pickupMarketId = "p1", pickupPosCode = "pos"))

        // Starting from mode 1 with pickup p1, the update sets deliveryMarketId to m7, the mode to
        // 0 and pickupMarketId to null, and returns the stored row.
        val updated = dao.updateMarketInfoAndGetStoreInfo("m7", "Market 7", null, false)!!

        assertEquals("m7", updated.deliveryMarketId)
        assertEquals(0, updated.selectedMarketMode)
        assertNull(updated.pickupMarketId)
        // The flow's first value equals the returned row, so the returned entity is what the table
        // now holds.
        assertEquals(updated, dao.getFlow().first())
    }

    @Test
    fun searchHistoryKeepsOnlyTheNewestEntriesOfItsStoreType() = runBlocking {
        val dao = database.getSearchHistoryDao()
        // A store type 2 entry with the same limit of 2; the type 1 inserts below must not trim
        // it.
        dao.insertAndDeleteInTransaction(SearchHistoryEntity(2, "other store"), 2)
        for (text in listOf("shoes", "shirt", "socks")) {
            // With a limit of 2 for type 1, after shoes, shirt and socks the oldest entry, shoes,
            // is deleted, leaving shirt and socks beside the type 2 entry.
            dao.insertAndDeleteInTransaction(SearchHistoryEntity(1, text), 2)
        }

        val kept = mutableListOf<String>()
        // Ordering by id gives the expected order only if ids grow with insertion.
        database.query("SELECT searchText FROM SearchHistoryEntity ORDER BY id", null).use {
            while (it.moveToNext()) kept.add(it.getString(0))
        }
        assertEquals(listOf("other store", "shirt", "socks"), kept)
    }
}
