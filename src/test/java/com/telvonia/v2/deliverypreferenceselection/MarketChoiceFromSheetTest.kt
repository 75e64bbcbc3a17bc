package com.telvonia.v2.deliverypreferenceselection

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.delivery.viewmodel.LorveRiaSharedViewModel
import app.di.AppComponent
import app.model.address.TempSelectedMarket
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.ShopServer
import testing.waitFor
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import kotlin.concurrent.thread

/**
 * A new user opens the delivery preference sheet from the entrance and a market is chosen on it,
 * handed to the sheet's shared view model as its delivery-to-address page hands it (selectMarket;
 * the page itself is not in the build yet): the market save stores it as the app's store, the
 * entrance gives way to the tabs, and the home tab shows the stand-in's market home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class MarketChoiceFromSheetTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>

    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        val database = component.databaseProvider.get()
        thread { database.clearAllTables() }.join()
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun theMarketChosenOnTheSheetBecomesTheHomeTabsStore() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }

        // Kizilay (Ankara / Cankaya), whose market the stand-in's catalogue names.
        val market = StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = "market-ank01-store", selectedMarketMode = 0)
        ViewModelProvider(activity)[LorveRiaSharedViewModel::class.java].selectMarket(
            TempSelectedMarket(market, "Ankara", "06", "Cankaya", "0601", "Kizilay", "060101", isMarketDifferent = true)
        )

        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && (it.adapter as WidgetItemAdapter).getCurrentList().isNotEmpty() }
        }
        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
        assertEquals("market-ank01-store", component.storeInfoWrapperProvider.get().getSelectedStoreId())
        assertEquals(listOf("Market deals"), (list.adapter as WidgetItemAdapter).getCurrentList().mapNotNull { it.widgetHeader?.title })
    }
}
