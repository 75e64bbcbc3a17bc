/*
 * Drives MainActivity in PAUSED looper mode, where posted work runs only when idle() is called.
 * The private waitFor alternates idle() with short sleeps until a view or destination appears.
 * Each test gets a fresh ShopServer and an emptied database, then starts as a new user, as a
 * returning user with a deep link, or as a new user with a market app link. It then checks which
 * screen the start ends on.
 */
package com.velvevex.telvonia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import app.di.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import kotlin.concurrent.thread
import testing.idle

/**
 * The first start of a new user (no store chosen yet) shows the entrance, where a market app link
 * leads on to the delivery preference choice; a returning user's app link opens its screen. From
 * MainActivity against the shop's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class EntranceTest {

    private lateinit var server: ShopServer
    /**
     * Set only inside a test, so stopServer checks isInitialized before destroying it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * A getter, so each use reads the component of the application Robolectric made for the
     * current test.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        // Each test starts from an empty database, as a new install does: the database file outlives
        // a test here, with the store an earlier test saved (Room refuses the main thread).
        val database = component.databaseProvider.get()
        // The clear runs on a worker thread, and join holds setUp until the tables are empty.
        thread { database.clearAllTables() }.join()
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun newUserChoosesTheStoreOnTheEntranceAndTheHomeTabFollows() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.findViewById<View>(R.id.root_splash_container)!!
        // takeIf treats an empty title as not loaded, so the wait lasts until the server's text is
        // bound.
        val title = waitFor { splash.findViewById<TextView>(R.id.title)?.takeIf { it.text.isNotEmpty() } }

        // The entrance, with the server's texts, in the splash; no tabs yet.
        assertEquals("The store", title.text.toString())
        assertEquals("Free returns, Pay in instalments", splash.findViewById<TextView>(R.id.subtitle2)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.root_splash_container)!!.visibility)
        assertNull(activity.getTabController().selectedDestinationId)

        // Once the button is clicked, tabs coming up signal that the start has moved past the
        // entrance.
        splash.findViewById<View>(R.id.secondaryButton)!!.performClick()
        waitFor { activity.getTabController().selectedDestinationId }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.root_splash_container)!!.visibility)
        assertEquals(R.id.menu_home, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
        // The choice is kept: the wrapper's store data now has the STORE type.
        val stored = component.storeInfoWrapperProvider.get().storeInfoData.value!!
        assertEquals(StoreType.STORE.type, stored.selectedStoreType)
    }

    @Test
    fun anAppLinkOpensItsScreen() {
        // Saving a store before the activity exists makes this start a returning user's.
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store")
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("deeplink", RuntimeEnvironment.getApplication().getString(R.string.categories_nav))
            .putExtra("ISPAUSE", true)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()

        // Only categoryFragment ends the wait; any other selected tab keeps it polling.
        waitFor { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.categoryFragment } }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.root_splash_container)!!.visibility)
        assertEquals(R.id.categoryFragment, activity.getTabController().selectedDestinationId)
    }

    @Test
    fun aMarketAppLinkSendsANewUserOnToTheDeliveryPreferenceChoice() {
        // Set on the shared SharedValues before the activity is built, with the database emptied
        // in setUp, so a new user's start sees the link.
        component.sharedValues().appLink = Uri.parse("https://www.shop.example/market/fruit")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val destination = waitFor {
            // Uses the activity's own nav host R.id.fragment, not the tab controller; only
            // screenLorveRiaSelection ends the wait.
            Navigation.findNavController(activity, R.id.fragment).currentDestination?.id
                ?.takeIf { it == R.id.screenLorveRiaSelection }
        }

        assertEquals(R.id.screenLorveRiaSelection, destination)
        // The splash container stays visible while that destination is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.root_splash_container)!!.visibility)
    }

    /** Runs the looper until [value] gives something, for at most 20 seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        // Up to 20 s: each round runs the queued looper work, sleeps 20 ms so background threads
        // can post results, then asks again.
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            result = value()
        }
        // One more idle runs work posted alongside the value before the caller asserts on it.
        idle()
        // On timeout this fails with a message instead of a bare exception from !!.
        assertTrue("timed out", result != null)
        return result!!
    }
}
