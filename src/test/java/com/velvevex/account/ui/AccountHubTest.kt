/*
 * Robolectric tests drive MainActivity with a paused main looper and check the account hub a
 * signed-in user reaches through the ACCOUNT tab. Before each test SignedInStart signs in. Each
 * test then builds and sets up the activity, finds the AccountFragment and reads its binding.
 * Every wait is a waitFor call, which polls its block until it returns non-null; the first lambda
 * describes what is awaited. After each test the activity, if built, is torn down before the
 * sign-in fixture is stopped.
 */
package com.velvevex.account.ui

import android.os.Looper
import android.view.View
import app.account.list.SourceWrapper
import app.common.runnable.StorePreferences
import app.di.AppComponent
import app.ui.binding.OrderSummaryBindingBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import result.SuccessResult
import shopstub.ShopServer
import testing.SignedInStart
import testing.openHub
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * A signed-in user taps the ACCOUNT tab: the real account hub shows the user's name from the
 * stand-in server and its menu rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AccountHubTest {

    /**
     * Sign-in fixture shared by both tests; its component is the DI graph the tests read providers
     * from.
     */
    private val start = SignedInStart()
    /**
     * Assigned inside each test, so the teardown checks isInitialized and a test that fails before
     * building the activity does not throw a second error there.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val component get() = start.component

    @Before
    fun signIn() {
        // Runs before the activity exists, so MainActivity starts already signed in.
        start.signIn()
    }

    @After
    fun stop() {
        // Pause, stop and destroy follow the real lifecycle order; the fixture is stopped only
        // after the activity is gone.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun signedInUserSeesTheHub() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A selected destination id means the tab graph is up; clicking the tab before that would
        // have no controller to act on.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        // The hub is the primary navigation fragment inside the selected tab's fragment. On
        // failure the message names the destination the app actually landed on.
        val hub = waitFor({ "the account hub, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment
        }
        // The name arrives after loading, so empty text maps to null and the wait keeps polling.
        // hub.view guards getBinding before the view exists. The message shows the current token.
        waitFor({ "the user's name, token ${(component.tokenInfoWrapperProvider.get() as TokenInfoWrapper).tokenLiveData.value}" }) {
            hub.view?.let { hub.getBinding().shippingView.text.toString().ifEmpty { null } }
        }

        assertEquals(R.id.accountFragment, activity.getTabController().selectedDestinationId)
        val binding: OrderSummaryBindingBase = hub.getBinding()
        assertEquals("Deniz Demo", binding.shippingView.text.toString())
        assertEquals("demo@shop.example", binding.totalView.text.toString())
        val rows = binding.itemsRecycler
        assertEquals(9, rows.adapter!!.itemCount)
        val rowNames = hub.accountAdapter.collection.map { it.name }
        // The row names are the failure message, so a missing row shows what was listed instead.
        assertTrue(rowNames.toString(), rowNames.contains(hub.getString(com.velvevex.account.R.string.address_information)))
    }

    @Test
    @Config(qualifiers = "+land")
    fun rowsScrolledIntoViewShowTheirOwnArea() {
        // A market was chosen before: the first row names its area.
        StorePreferences(component.sharedPreferencesProvider.get()).saveSelectedLocationNames("Istanbul", "Kadikoy", "Moda")
        // Built only after the location names are saved, so the hub reads them when it first binds
        // its rows.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val hub = openHub(controller.get())
        // Waits until at least one row is bound, because scrolling an empty list checks nothing.
        waitFor({ "the hub's rows" }) { hub.view?.takeIf { hub.getBinding().itemsRecycler.childCount > 0 } }

        // Sideways the rows scroll: down to the last and back, as a finger drags them.
        val rows = hub.getBinding().itemsRecycler
        // Each step scrolls one full list height, three down and three back; with height 800 the
        // steps are 800, 800, 800, -800, -800, -800. Rows recycled on the way back are checked
        // too.
        for (dy in listOf(1, 1, 1, -1, -1, -1).map { it * rows.height }) {
            rows.scrollBy(0, dy)
            waitFor({ "the rows" }) { rows.childCount.takeIf { it > 0 } }
            for (i in 0 until rows.childCount) {
                val row = rows.getChildViewHolder(rows.getChildAt(i)) as SourceWrapper
                // bindingAdapterPosition maps the view holder to the collection entry it is bound
                // to now, not to its child index.
                val item = hub.accountAdapter.collection[row.bindingAdapterPosition]
                // The visible sub text must equal the item's subName, or be null when hidden. A
                // recycled row that keeps another row's area fails here.
                assertEquals(item.name, item.subName, row.source.subNameText.takeIf { it.visibility == View.VISIBLE }?.text?.toString())
            }
        }
    }
}
