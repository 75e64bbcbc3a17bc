package com.velvevex.account.ui

import android.os.Looper
import android.view.View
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
import java.util.concurrent.TimeUnit

/**
 * A signed-in user taps the ACCOUNT tab: the real account hub shows the user's name from the
 * stand-in server and its menu rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AccountHubTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        TelvoniaDatabase.instance = null
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store")
            )
            // Signed in as the app's login does: the server's token stored through TokenInfoWrapper.
            val login = NetworkSource(component.createApiClient())
                .loginSap(LoginSapDto("demo@shop.example", "Demo1234", "magaza-magaza-store"))
            (component.tokenInfoWrapperProvider.get() as TokenInfoWrapper).saveTokenInfo((login as SuccessResult).data)
        }
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("shop.server.url")
        TelvoniaDatabase.instance = null
    }

    @Test
    fun signedInUserSeesTheHub() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment
        }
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
        assertTrue(rowNames.toString(), rowNames.contains(hub.getString(com.velvevex.account.R.string.address_information)))
    }

    /** Runs the looper until [value] gives something, for at most 20 seconds. */
    private fun <T> waitFor(what: () -> String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            result = value()
        }
        idle()
        assertTrue("timed out waiting for ${what()}", result != null)
        return result!!
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
    }
}
