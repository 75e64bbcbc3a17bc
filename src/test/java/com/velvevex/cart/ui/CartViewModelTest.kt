/*
 * Tests CartViewModel against a ShopServer that is started again for each test. setUp signs in the
 * demo user, saves the store info and records the store's cart id in the app component. Each test
 * adds lines through the API and builds a fresh view model through Hilt's factory. It then calls
 * one view model action and waits with waitUntil, which steps the paused main looper until the
 * LiveData values settle. The test then checks lines and totals, and some tests read the cart from
 * the server again to confirm it. The server, component, api and cartId are shared by setUp, the
 * helpers and the tests. tearDown stops the server and clears the URL property.
 */
package com.velvevex.cart.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceComponent
import app.embroidery.compose.CartItemHolder
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import org.robolectric.Robolectric
import app.checkout.state.ServerMessageError
import app.di.AppComponent
import cartstate.KasaOnuWidgetState
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import result.SuccessResult
import shopstub.ShopServer

/**
 * The cart tab's view model as the program joins it (the TestApp host's component, Hilt's factory,
 * ViewModelBindings), for the demo user signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartViewModelTest {

    /**
     * The store id used for login, store info and every cart request.
     */
    private val store = "magaza-magaza-store"
    private lateinit var server: ShopServer
    private lateinit var component: AppComponent
    private lateinit var api: ApiImpl
    private lateinit var network: NetworkSource
    private lateinit var cartId: String

    @Before
    fun setUp(): Unit = runBlocking {
        server = ShopServer.start(0)
        // Set before the API client is created below; tearDown clears it again.
        System.setProperty("shop.server.url", server.baseUrl)
        // This same component is given to the view model builder in viewModel(), so the tests and
        // the view model share its wrappers and use cases.
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        api = component.createApiClient()
        network = NetworkSource(api)
        val tokens = component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        // If login does not give a SuccessResult, the cast throws and set-up fails.
        tokens.saveTokenInfo((network.loginSap(LoginSapDto("demo@shop.example", "Demo1234", store)) as SuccessResult).data)
        val storeInfo = component.storeInfoWrapperProvider.get() as StoreInfoWrapper
        storeInfo.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = store))
        // Any missing part of the response fails set-up with a NullPointerException.
        cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        // Records the cart id under the STORE type, the store type saved just above.
        storeInfo.updateCartId(cartId, StoreType.STORE.type)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    /**
     * As a screen gets it: Hilt's factory over the view model component builder (CartItemHolder
     * kind 6), which builds it through ViewModelBindings from the app's component.
     */
    private fun viewModel(): CartViewModel {
        // The activity only supplies a ViewModelStore and creation extras.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = CartItemHolder(6, component, ServiceComponent(component))
        // Marks CartViewModel's class name as a Hilt view model, so the factory builds it through
        // the builder instead of the fallback NewInstanceFactory.
        val keys = LazyClassKeyMap.of(ImmutableMap.of(CartViewModel::class.java.name, true))
        val factory = HiltViewModelFactory(keys, ViewModelProvider.NewInstanceFactory(), builder)
        // Each call launches a new activity, so each test gets its own view model.
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[CartViewModel::class.java]
    }

    /** Runs the main looper (viewModelScope, its clock too) while the interactors answer on the IO threads. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // At most 200 rounds of 25 ms looper time plus a 25 ms sleep, so about 10 s of real time
        // before the wait fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // The condition is checked right after the looper runs, so a value posted to the main
            // thread is seen in the same round.
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * All codes go in one request, each at quantity "1".
     */
    private fun add(vararg codes: String) = runBlocking {
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, codes.map { CartItemDto(it, "1") }, null))
    }

    /**
     * Throws if no cart has loaded or it has no summary; the amount is a string with a comma
     * decimal separator.
     */
    private fun CartViewModel.amount() = (dataLiveData.value as CartDetailsEntity).summary!!.amount

    @Test
    fun signedInCartLoadsWithTheServersLinesAndTotals() {
        add("P1001", "P1002")
        val vm = viewModel()
        // The view model's own start loads the cart's product widget.
        waitUntil("the product widget") { vm.widgetPageState.value != null }
        val widget: KasaOnuWidgetState = vm.widgetPageState.value!!
        assertEquals("Last-minute picks", widget.title)
        assertEquals(0, widget.position)

        vm.refreshWithProgress()
        // Waiting for isLoading to be false as well means a stale or partial load does not satisfy
        // the check.
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }
        // The lines come back in the order they were added.
        assertEquals(listOf("P1001", "P1002"), vm.getCartProducts().map { it.itemId })
        // 399,90 + 149,90; delivery is free from 300.
        assertEquals("549,80", vm.amount())
    }

    @Test
    fun deletingALineUpdatesTheCart() {
        add("P1001", "P1002")
        val vm = viewModel()
        // The app's start fetches the cart preview, which holds each line's entry number.
        runBlocking { (component.cartPreviewUseCaseProvider.get() as CartPreviewUseCase).fetchPreviewCart(store, "").collect() }
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }
        val first = vm.getCartProducts().first { it.itemId == "P1001" }

        vm.deleteItemFromCart(first, false)
        // The wait passes once one line is left and loading has finished.
        waitUntil("the refreshed cart") { vm.getCartProducts().size == 1 && vm.isLoading.value == false }
        // deleteItemResult holds the deleted line itself.
        assertEquals(first, vm.deleteItemResult.value)
        assertEquals(listOf("P1002"), vm.getCartProducts().map { it.itemId })
        // 149,90 is under the free delivery threshold: + 29,90.
        assertEquals("179,80", vm.amount())
    }

    @Test
    fun changingALinesQuantityIsWhatTheServerThenHolds() {
        add("P1001", "P1002")
        val vm = viewModel()
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }
        val line = vm.getCartProducts().first { it.itemId == "P1001" }

        // The quantity picker's new quantity, as UpdateCartCallback passes it on.
        vm.updateCart(line.entryNumber!!, line.qtype!!, line.alternative, line.pickUpStore ?: "", "3", CartProductQuantityUpdateType.INCREASE.type, 0)
        // The quantity is compared as a string, just as it was passed to updateCart.
        waitUntil("the refreshed cart") { vm.getCartProducts().first { it.itemId == "P1001" }.quantity == "3" && vm.isLoading.value == false }
        // 3 x 399,90 + 149,90.
        assertEquals("1349,60", vm.amount())
        // What the server now holds, asked afresh.
        val held = runBlocking { api.cartDetails(CartDetailsDto(store, cartId)).body()!!.data!! }
        assertEquals("1349,60", held.summary!!.amount)
        assertNull(vm.errorLiveData.value)
    }

    @Test
    fun deletingALineAlreadyGoneShowsTheServersErrorAndKeepsTheCart() {
        add("P1001")
        val vm = viewModel()
        runBlocking { (component.cartPreviewUseCaseProvider.get() as CartPreviewUseCase).fetchPreviewCart(store, "").collect() }
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }
        // single() fails if the cart has more than one line.
        val line = vm.getCartProducts().single()
        // The line leaves the cart elsewhere (another device) after the screen has shown it.
        runBlocking { api.deleteItemFromCart(DeleteItemFromCartDto(line.entryNumber!!, store, cartId)) }

        vm.deleteItemFromCart(line, false)
        waitUntil("the error") { vm.errorLiveData.value != null && vm.isLoading.value == false }
        // The cast fails the test if the error is of any other type.
        val error = vm.errorLiveData.value as ServerMessageError
        assertTrue(error.toString(), error.message.toString().contains("The cart has no entry"))
        // No delete result and no refresh: the screen keeps what it showed.
        assertNull(vm.deleteItemResult.value)
        assertEquals(listOf("P1001"), vm.getCartProducts().map { it.itemId })
    }

    @Test
    fun aLineLeftOutOfTheOrderNoLongerCountsInTheServersTotal() {
        add("P1001", "P1002")
        val vm = viewModel()
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }
        val line = vm.getCartProducts().first { it.itemId == "P1001" }

        // The line's tick on the cart screen, by its entry number; the store and cart are the selected ones.
        vm.excludeCartProduct(line.entryNumber, null, null)
        // Waits until the total moves off the full two-line amount.
        waitUntil("the refreshed cart") { vm.amount() != "549,80" && vm.isLoading.value == false }
        // Only 149,90 is left to order, under the free delivery threshold: + 29,90.
        assertEquals("179,80", vm.amount())
        // The server's own total agrees with the view model's.
        assertEquals("179,80", runBlocking { api.cartDetails(CartDetailsDto(store, cartId)).body()!!.data!! }.summary!!.amount)

        vm.includeCartProduct(line.entryNumber, null, null)
        // Including the line again brings back the full 549,80.
        waitUntil("the cart again") { vm.amount() == "549,80" && vm.isLoading.value == false }
    }

    @Test
    fun aPromotionCodeIsAppliedByTheServerAndARefusedOneKeepsTheCart() {
        add("P1001", "P1002")
        val vm = viewModel()
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }

        // A code the server does not know.
        vm.applyPromotion("NOSUCHCODE")
        waitUntil("the refusal") { vm.errorLiveData.value != null && vm.isLoading.value == false }
        assertTrue(vm.errorLiveData.value.toString(), (vm.errorLiveData.value as ServerMessageError).message.toString().contains("NOSUCHCODE is not valid"))
        // After the refusal the cart total is unchanged.
        assertEquals("549,80", vm.amount())

        vm.applyPromotion("SAVE10")
        // Waits until the total changes and loading has finished.
        waitUntil("the discounted cart") { vm.amount() != "549,80" && vm.isLoading.value == false }
        // 10% off 549,80.
        assertEquals("494,82", vm.amount())
    }

    @Test
    fun deletingAllItemsEmptiesTheServersCart() {
        add("P1001", "P1002")
        val vm = viewModel()
        // The preview holds each line's entry number, as in the delete test above.
        runBlocking { (component.cartPreviewUseCaseProvider.get() as CartPreviewUseCase).fetchPreviewCart(store, "").collect() }
        vm.refreshWithProgress()
        waitUntil("the cart") { vm.dataLiveData.value != null && vm.isLoading.value == false }

        vm.deleteAllItems()
        // Checks every product group, not just the first, for an empty cart.
        waitUntil("the emptied cart") { lines(vm.dataLiveData.value as CartDetailsEntity).isEmpty() && vm.isLoading.value == false }
        val held = runBlocking { api.cartDetails(CartDetailsDto(store, cartId)).body()!!.data!! }
        // The server's cart, read again, has no product lines left.
        assertEquals(emptyList<String?>(), lines(held))
        assertNull(vm.errorLiveData.value)
    }

    /** Every product line of a cart, however many product groups it has. */
    private fun lines(cart: CartDetailsEntity): List<String?> =
        cart.modules.orEmpty().filterIsInstance<CartProductModuleEntity>().flatMap { it.typeData.products }.flatMap { it.products }.map { it.itemId }
}
