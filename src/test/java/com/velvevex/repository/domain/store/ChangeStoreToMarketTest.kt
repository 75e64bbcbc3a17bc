package com.velvevex.repository.domain.store

import android.os.Looper
import app.di.AppComponent
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import result.SuccessResult
import shopstub.ShopServer
import testing.SignedInStart
import java.util.concurrent.TimeUnit

/**
 * Switching to market delivery, as the delivery preference choice does through the app's
 * ChangeStoreUseCase: the market the stand-in names for the chosen district becomes the delivery
 * market, and the switch makes it the store the app works with, in memory and in the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeStoreToMarketTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private val component get() = start.component

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theDistrictsMarketBecomesTheStore() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        // The district the user chose (Ankara / Cankaya / Kizilay in the stand-in's catalogue).
        component.createPreferencesHelper().saveSelectedLocationCodes("06", "0601", "060101")
        val changeStore = component.changeStoreUseCase.get() as ChangeStoreUseCase
        val wrapper = changeStore.storeInfoWrapper

        runBlocking { changeStore.storeInitUseCase.fetchInfo().collect {} }
        assertEquals("market-ank01-store", wrapper.deliveryMarketId)

        runBlocking { changeStore(StoreType.MARKET, true) }
        assertEquals(StoreType.MARKET, wrapper.selectedStoreType)
        assertEquals("market-ank01-store", wrapper.getSelectedStoreId())
        val stored = runBlocking { wrapper.getStoreInfoFlow().first() }!!
        assertEquals(StoreType.MARKET.type, stored.selectedStoreType)
        assertEquals("market-ank01-store", stored.deliveryMarketId)
    }
}
