package com.velvevex.product_detail.ui

import android.os.Looper
import app.di.AppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.product_detail.ProductDetailParamEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.telvonia.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import app.widget2.WidgetItemMapper
import com.telvonia.v2.search.data.repository.SearchRepository
import com.telvonia.v2.search.data.source.remote.SearchApiService
import searchusecase.SearchUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.SuccessResult
import shopstub.ShopServer
import java.time.Duration

/**
 * The legacy product detail view model on the app component's interactors, for the demo user
 * signed in at the store, against the shop's stand-in: the product loads with its name and price,
 * and adding the chosen size puts it in the user's cart on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProductDetailV2ViewModelTest {

    private val store = "magaza-magaza-store"
    private lateinit var server: ShopServer
    private lateinit var component: AppComponent
    private lateinit var cartId: String

    @Before
    fun setUp(): Unit = runBlocking {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val api = component.createApiClient()
        val network = NetworkSource(api)
        val tokens = component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        tokens.saveTokenInfo((network.loginSap(LoginSapDto("demo@shop.example", "Demo1234", store)) as SuccessResult).data)
        val storeInfo = component.storeInfoWrapperProvider.get() as StoreInfoWrapper
        storeInfo.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = store))
        cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        storeInfo.updateCartId(cartId, StoreType.STORE.type)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun viewModel(productId: String): ProductDetailV2ViewModel {
        val c = component
        return ProductDetailV2ViewModel(
            c.createNotifyMeInteractor(), c.createGetProductDetailInteractor(),
            c.storeInfoWrapperProvider.get() as StoreInfoWrapper, c.tokenInfoWrapperProvider.get() as TokenInfoWrapper,
            c.sharedValues() as SharedValues, c.createAppResources(), ProductDetailParamEntity(productId),
            c.createAddItemToShoppingCartSapInteractor(), c.createAddCartInteractor(), c.createLikedListInteractor(),
            MarketingManager(c.provider28.get() as FirebaseAnalytics),
            SearchUseCase(c.createStoreUseCase(), SearchRepository(c.provider65.get() as SearchApiService, c.databaseProvider.get(), Dispatchers.IO), WidgetItemMapper())
        )
    }

    @Test
    fun theProductLoadsAndTheChosenSizeGoesIntoTheServersCart() {
        val vm = viewModel("P1001")

        // The view model's start loads the product.
        waitUntil("the product") { vm.liveData.value != null }
        val product = vm.liveData.value!!
        assertEquals("Cotton Shirt", product.metaTitle)
        val item = product.itemList!!.first { it.selected == true }
        val size = item.definingAttributes!!.variantList!!.first { it.isStock == true }
        assertEquals("399,90 TL", size.priceModel!!.formattedValue)

        // The screen hands over the shown item and the tapped size, then the add-to-cart tap.
        vm.selectedItemList = item
        vm.selectedVariant = size
        vm.onAddToCartClicked()

        waitUntil("the cart on the server") { server.shop.carts[cartId]?.entries?.isNotEmpty() == true }
        val entry = server.shop.carts[cartId]!!.entries.single()
        assertEquals(size.id, entry.code)
        assertEquals(1, entry.quantity)
    }

    @Test
    fun withSeveralSizesAndNoneChosenNothingIsSentAndTheScreenAsksForASize() {
        val vm = viewModel("P1001")
        waitUntil("the product") { vm.liveData.value != null }
        vm.selectedItemList = vm.liveData.value!!.itemList!!.first { it.selected == true }

        vm.onAddToCartClicked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals("Please choose a size.", vm.errorMessage.value)
        assertEquals(true, server.shop.carts[cartId]?.entries.isNullOrEmpty())
    }
}
