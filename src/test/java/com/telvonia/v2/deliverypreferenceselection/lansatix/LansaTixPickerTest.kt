package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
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
import kotlin.concurrent.thread

/**
 * A new user opens the delivery preference sheet from the entrance, and its city/town/district
 * picker (opened by the address page's "Select from list") lists the stand-in's
 * cities, then the chosen city's towns and the chosen town's districts; the district's market
 * becomes the app's store and the home tab shows that market's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LansaTixPickerTest {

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

    private fun tapRow(picker: LansaTixDialogFragment, name: String) {
        waitFor({ "the picker's row $name" }) {
            val list = picker.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@waitFor null
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.ltvText)?.text == name }
        }.performClick()
    }

    @Test
    fun theChosenDistrictsMarketBecomesTheHomeTabsStore() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        waitFor({ "the entrance" }) { splash.findViewById<Button>(R.id.primaryButton)?.takeIf { it.isShown && it.isEnabled } }
            .performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sheet = waitFor({ "the sheet" }) { host.childFragmentManager.fragments.filterIsInstance<LorveRiaSelectionFragment>().singleOrNull() }
        waitFor({ "the address page's select from list" }) { sheet.view?.findViewById<Button>(R.id.button1)?.takeIf { it.isShown } }.performClick()
        val picker = waitFor({ "the picker" }) { host.childFragmentManager.fragments.filterIsInstance<LansaTixDialogFragment>().singleOrNull() }
        tapRow(picker, "Ankara")
        tapRow(picker, "Cankaya")
        tapRow(picker, "Kizilay")

        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && (it.adapter as WidgetItemAdapter).getCurrentList().isNotEmpty() }
        }
        assertEquals("market-ank01-store", component.storeInfoWrapperProvider.get().getSelectedStoreId())
        assertEquals(listOf("Market deals"), (list.adapter as WidgetItemAdapter).getCurrentList().mapNotNull { it.widgetHeader?.title })
    }
}
