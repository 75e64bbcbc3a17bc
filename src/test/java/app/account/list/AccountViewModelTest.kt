/*
 * Runs the account hub's view model under Robolectric against a ShopServer, with the
 * "shop.server.url" system property set to that server's address. setUp signs the demo user in
 * through a NetworkSource and saves the returned token, so every test starts signed in. tearDown
 * stops the server, clears the property and drops the static database instance. viewModel() builds
 * the model the way Hilt's factory does. waitUntil runs the main looper while it polls, so work
 * the model posts there, such as the logout, can finish.
 */
package app.account.list

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ServiceComponent
import app.embroidery.compose.CartItemHolder
import com.google.common.collect.ImmutableMap
import com.velvevex.repository.model.enums.AccountMenu
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.SuccessResult
import shopstub.ShopServer
import java.time.Duration

/**
 * The account hub's view model as the program joins it (the app's component, Hilt's factory,
 * ViewModelBindings), for the demo user signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountViewModelTest {

    /**
     * A new server is started in each setUp and stopped in tearDown.
     */
    private lateinit var server: ShopServer
    private lateinit var component: AppComponent
    private lateinit var tokens: TokenInfoWrapper

    @Before
    fun setUp(): Unit = runBlocking {
        // Started with 0 as its port; the address it ends up at is read back from baseUrl.
        server = ShopServer.start(0)
        // Set before the component's API client is created below; tearDown clears it, so no later
        // test sees this server's address.
        System.setProperty("shop.server.url", server.baseUrl)
        // The Robolectric application is the app's App; its generated component is cast to
        // AppComponent so the tests can call its providers and factories directly.
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // Cast to the concrete TokenInfoWrapper, whose saveTokenInfo, tokenLiveData and isLogin
        // the tests use.
        tokens = component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        val login = NetworkSource(component.createApiClient()).loginSap(LoginSapDto("demo@shop.example", "Demo1234", "magaza-magaza-store"))
        // The cast throws if the login did not succeed, so no test runs signed out.
        tokens.saveTokenInfo((login as SuccessResult).data)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
        // The database instance is static and outlives the test's app: the next test gets a fresh one.
        TelvoniaDatabase.instance = null
    }

    /** As the hub gets it: Hilt's factory over the view model component builder (CartItemHolder kind 6). */
    private fun viewModel(): AccountViewModel {
        // A real activity, taken through its lifecycle, supplies the view model store and the
        // creation extras that the factory below needs.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = CartItemHolder(6, component, ServiceComponent(component))
        // Marks AccountViewModel's class name as a key the Hilt factory builds itself; a class
        // without a key goes to the NewInstanceFactory given next.
        val keys = LazyClassKeyMap.of(ImmutableMap.of(AccountViewModel::class.java.name, true))
        val factory = HiltViewModelFactory(keys, ViewModelProvider.NewInstanceFactory(), builder)
        // The model is keyed to the activity's store, so a second call on the same activity
        // returns the same instance.
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[AccountViewModel::class.java]
    }

    /**
     * Tries at most 200 rounds. Each round runs the main-looper tasks due within 25 ms, checks the
     * condition, then sleeps 25 ms of real time so background threads can progress. After all
     * rounds it throws with the given label.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun signedInUserGetsTheHubsMenuUnderTheirName() {
        val vm = viewModel()
        // Read without waiting: the test expects the token saved in setUp to be there as soon as
        // the model exists.
        val token = vm.tokenInfo.tokenLiveData.value!!
        assertEquals("Deniz Demo", "${token.firstName} ${token.lastName}")
        val items = vm.getAccountMenuItems()
        // Each AccountMenu value gives one item, in declaration order, with its ordinal as id;
        // that is why these tests index the items by ordinal.
        assertEquals(AccountMenu.values().map { it.ordinal }, items.map { it.id })
        assertEquals("My information", items[AccountMenu.PERSONAL_INFORMATION.ordinal].name)
    }

    @Test
    fun deliveryAreaShowsOnlyWhenCityTownAndDistrictAreAllSaved() {
        val vm = viewModel()
        val prefs = component.createPreferencesHelper()
        prefs.saveSelectedLocationNames("Istanbul", "Kadikoy", "")
        // The district is empty, so subName stays null even though city and town are set.
        assertNull(vm.getAccountMenuItems()[AccountMenu.DELIVERY_AREA_MARKET.ordinal].subName)
        prefs.saveSelectedLocationNames("Istanbul", "Kadikoy", "Moda")
        // Once all three parts are saved, they are joined with " / " in city, town, district
        // order.
        assertEquals("Istanbul / Kadikoy / Moda", vm.getAccountMenuItems()[AccountMenu.DELIVERY_AREA_MARKET.ordinal].subName)
    }

    @Test
    fun logoutEndsTheSessionWithAGuestToken() {
        val vm = viewModel()
        vm.logout()
        // The logout does not finish on the test's thread, so the test waits until userInfo turns
        // true.
        waitUntil("the logout") { vm.userInfo.value == true }
        assertNull(vm.errorLiveData.value)
        // The server's guest token replaces the user's: no name, so the hub falls back to help only.
        assertNull(tokens.tokenLiveData.value!!.firstName)
        assertFalse(tokens.isLogin())
    }
}
