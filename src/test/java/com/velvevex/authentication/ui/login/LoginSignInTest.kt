package com.velvevex.authentication.ui.login

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ServiceComponent
import injection.ViewModelBindings
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.checkout.state.Failure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopstub.ShopServer

/**
 * Signing in by e-mail and password through LoginViewModel, against the stand-in server, with the
 * interactors the app's component builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginSignInTest {

    private lateinit var server: ShopServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        runBlocking {
            component.storeInfoWrapperProvider.get()
                .saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store"))
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    /** As the screen gets it: the provider of its id (51) in the app's view model bindings. */
    private fun viewModel(): LoginViewModel =
        ViewModelBindings(component, ServiceComponent(component), SavedStateHandle()).loginProvider.get() as LoginViewModel

    /**
     * Runs the main looper, its clock moving on with real time (the interactor waits 250 ms after
     * storing the token), until [done] holds or ten seconds pass.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun signingInWithEmailAndPasswordStoresTheUsersToken() {
        val tokenInfo = component.tokenInfoWrapperProvider.get()
        val viewModel = viewModel()
        val responses = mutableListOf<LoginResponse>()
        val collector = CoroutineScope(Dispatchers.IO).launch { viewModel.loginResponse.collect { responses.add(it) } }

        viewModel.loginUser("demo@shop.example", "Demo1234")
        idleUntil { responses.isNotEmpty() }
        collector.cancel()

        assertTrue(tokenInfo.isLogin())
        // The screen hears of it once, to finish the login.
        assertEquals(listOf(LoginResponse(hasCartServiceNetworkError = false, shouldOpenMergeCartGuestVisitModalDialog = false)), responses)
    }

    @Test
    fun aWrongPasswordGivesTheServersMessage() {
        val viewModel = viewModel()
        val messages = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.IO).launch { viewModel.infoEvents.collect { messages.add(it) } }

        viewModel.loginUser("demo@shop.example", "wrong-password")
        idleUntil { messages.isNotEmpty() }
        collector.cancel()

        assertEquals(listOf("The e-mail address or password is wrong."), messages)
        assertFalse(component.tokenInfoWrapperProvider.get().isLogin())
    }

    @Test
    fun aGuestsAddToCartGoesIntoTheUsersCartOnceSignedIn() {
        // As a guest the add fails for want of a login; the cart use case keeps the request.
        runBlocking { component.cartPreviewUseCase().updateOrAddItemToCart(quantity = 2, productId = "P2001").first { it is Failure } }
        val viewModel = viewModel()
        val responses = mutableListOf<LoginResponse>()
        val collector = CoroutineScope(Dispatchers.IO).launch { viewModel.loginResponse.collect { responses.add(it) } }
        viewModel.loginUser("demo@shop.example", "Demo1234")
        idleUntil { responses.isNotEmpty() }
        collector.cancel()

        // The login screen opened for it sends it again.
        viewModel.tempCartItemRequest()
        idleUntil { server.shop.carts.values.any { it.entries.isNotEmpty() } }

        val entry = server.shop.carts.values.flatMap { it.entries }.single()
        assertEquals("P2001" to 2, entry.code to entry.quantity)
    }

    @Test
    fun theSocialButtonsFollowTheServersConfiguration() {
        val viewModel = viewModel()

        // The view model loads the configuration by itself, shortly after it is made.
        idleUntil { viewModel.loginStateReader.value.isFacebookAuthButtonVisible }

        assertTrue(viewModel.loginStateReader.value.isGoogleAuthButtonVisible)
        assertTrue(viewModel.loginStateReader.value.isFacebookAuthButtonVisible)
    }
}
