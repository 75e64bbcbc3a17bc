package com.telvonia.v2.deliverypreferenceselection

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.velvevex.repository.domain.lorveria.selection.LorveRiaType
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import shopstub.Shop
import shopstub.ShopServer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The delivery preference sheet's view model, as the app's view model factory gives it to
 * MainActivity's screens: the ways of delivery it offers follow the market pickup mode the shop's
 * stand-in reports (none for a market there), so only delivery to an address is offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LorveRiaViewModelTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>

    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        // No market's point of service hands out orders, so the server has market pickup off.
        Shop.list(server.shop.catalogue["pointsOfService"]).forEach { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["pickup"] = false }
        System.setProperty("shop.server.url", server.baseUrl)
        val database = component.databaseProvider.get()
        thread { database.clearAllTables() }.join()
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store", pickupMarketMode = true)
            )
        }
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun withoutMarketPickupOnlyDeliveryToAnAddressIsOffered() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = ViewModelProvider(controller.get())[LorveRiaViewModel::class.java]

        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.state.value.isLoading || viewModel.state.value.deliveryPreferences.isEmpty()) &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        val state = viewModel.state.value
        assertFalse(state.isLoading)
        assertEquals(listOf(LorveRiaType.DELIVERY_TO_ADDRESS), state.deliveryPreferences)
        // The stand-in's answer turned the stored market pickup mode off.
        assertFalse(state.pickUpMarketMode)
        assertTrue(component.storeInfoWrapperProvider.get().storeInfoData.value!!.pickupMarketMode == false)
    }
}
