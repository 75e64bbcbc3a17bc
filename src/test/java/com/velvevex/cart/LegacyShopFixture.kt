/*
 * Sets up, for each test, a ShopServer on a free port and the app's ApiImpl, joined by hand with
 * its interceptors and TokenAuthenticator, with token and store rows kept in memory. setUp signs
 * in as a guest, saves the main store and asks the server for its cart id, so a subclass's test
 * starts with an empty cart ready to fill. Subclasses read store, cartId, api and server, and call
 * cart, items and add; tearDown stops the server and clears the URL property.
 */
package com.velvevex.cart

import android.content.Context
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import app.store2.StoreUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.dto.PromoCodeDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.dto.UpdateCartDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.sources.PersistenceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.header.HeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopstub.ShopServer

/**
 * The app's legacy client (ApiImpl with its interceptors and TokenAuthenticator, joined as the
 * app's graph joins them) on a guest session in the main store, against the stand-in server. The
 * cart and checkout ViewModels and interactors are not in the build yet, so the job tests start here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class LegacyShopFixture {

    /**
     * Keeps the one token row in a field, so the token wrapper reads back what it saved without a
     * database.
     */
    private class MemoryTokenDao : TokenDao() {
        var row: TokenEntity? = null
        override suspend fun getToken() = row
        override fun saveToken(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun saveTokenEntity(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun deleteToken() { row = null }
    }

    /**
     * getFlow emits the row held at the moment it is called; later saves don't reach a flow
     * already handed out.
     */
    private class MemoryStoreInfoDao : StoreInfoDao() {
        var row: StoreInfoEntity? = null
        override suspend fun getStoreInfo() = row
        override fun getFlow(): Flow<StoreInfoEntity?> = flowOf(row)
        /**
         * Reports 1 as the result for every save.
         */
        override suspend fun updateStoreInfo(entity: StoreInfoEntity): Long { row = entity; return 1 }
    }

    protected val store = "magaza-magaza-store"
    protected lateinit var server: ShopServer
    protected lateinit var api: ApiImpl
    protected lateinit var cartId: String
    /**
     * Gets its persistence source in setUp through the generated member injector, so it can't be
     * used before setUp runs.
     */
    private val tokenInfoWrapper = TokenInfoWrapper()
    protected val storeInfoWrapper = StoreInfoWrapper(StoreUtils())

    @Before
    fun setUp(): Unit = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // FirebaseApp keeps its apps for the whole process, and initializing the default app twice
        // throws, so it is initialized only when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        // Port 0 lets the server pick a free port; its base URL goes into the system property
        // before ApiImpl is built.
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        // One PersistenceSource serves both wrappers, so the token and store rows live in these
        // two memory DAOs for the test.
        val persistenceSource = PersistenceSource(MemoryStoreInfoDao(), MemoryTokenDao())
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        // Built with the same device id in every part that takes one, and with the same
        // SharedValues and wrappers the interceptors hold.
        api = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
        // The guest token is saved before any cart call, so the calls below run on that guest
        // session.
        tokenInfoWrapper.saveTokenInfo(api.guestLogin(TokenAuthenticator.GUEST_USERNAME, TokenAuthenticator.GUEST_PASSWORD, "password").body()!!.data!!)
        // The main store is saved as the selection before the cart id is requested for it.
        storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = store))
        // Fetched once per test and shared by every helper below; a missing body or data fails
        // setUp with a NullPointerException.
        cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so nothing from this test's server is left for the next one.
        System.clearProperty("shop.server.url")
    }

    /**
     * Each call asks the server again, so it returns the totals after the latest change; a missing
     * body or data throws.
     */
    protected suspend fun cart(): CartDetailsEntity = api.cartDetails(CartDetailsDto(store, cartId)).body()!!.data!!

    /**
     * single requires exactly one product module in the cart; its product groups are flattened
     * into one list in their order.
     */
    protected fun items(cart: CartDetailsEntity): List<ProductItemEntity> =
        cart.modules!!.filterIsInstance<CartProductModuleEntity>().single().typeData.products.flatMap { it.products }

    protected suspend fun add(vararg codes: String) {
        // Adds every code with quantity "1" in one request; the response isn't checked, so tests
        // verify through cart().
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, codes.map { CartItemDto(it, "1") }, null))
    }
}
