/*
 * Checks CartPreviewUseCase's per-product quantity lookup after real requests to a ShopServer.
 * setUp repeats the client, Room and wrapper wiring of the repository test, then creates one
 * Retrofit from which both the cart service and the store service are made. As a result, the use
 * case's StoreUseCase and its CartOperationsRepository reach the same server with the same token
 * and store selection. The test fills the cart through the repository, calls fetchPreviewCart on
 * the use case, and only after that asks getItemQuantity.
 */
package com.velvevex.repository.domain.cartoperations

import android.content.Context
import androidx.room.Room
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import app.store.info.StoreInfoHolder
import app.store2.StoreUtils
import cart.mapping.CartPreviewMapper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsRemoteDataSource
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemRequest
import com.velvevex.repository.data.store.repository.StoreRepository
import com.velvevex.repository.data.store.source.remote.StoreApiService
import com.velvevex.repository.data.store.source.remote.StoreRemoteDataSource
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.sources.PersistenceSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.header.HeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import shopstub.ShopServer

/**
 * The cart preview use case over the cart repository on the app's client, against the stand-in
 * server: the preview it keeps answers how many of each product are in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartPreviewUseCaseTest {

    private lateinit var server: ShopServer
    private lateinit var database: TelvoniaDatabase
    private lateinit var repository: CartOperationsRepository
    /**
     * Created in setUp; the test calls fetchPreviewCart on this instance before any
     * getItemQuantity.
     */
    private lateinit var useCase: CartPreviewUseCase
    /**
     * A new test instance gets fresh wrappers. setUp gives them their persistenceSource before the
     * client, the repositories or the use cases receive them.
     */
    private val tokenInfoWrapper = TokenInfoWrapper()
    private val storeInfoWrapper = StoreInfoWrapper(StoreUtils())

    @Before
    fun setUp() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            // Firebase allows only one default app per process, so it is set up only when none
            // exists.
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        server = ShopServer.start(0)
        // Cleared in tearDown because system properties outlive the test in the same JVM.
        System.setProperty("shop.server.url", server.baseUrl)
        // In-memory and open to main-thread queries, so the token and store saves in setUp run
        // directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, TelvoniaDatabase::class.java).allowMainThreadQueries().build()
        val persistenceSource = PersistenceSource(database.getStoreInfoDao(), database.getTokenDao())
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        val client = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
        // setUp stops at once if the guest login has no body or no data, since every cart call
        // below expects this saved token.
        tokenInfoWrapper.saveTokenInfo(client.guestLogin(TokenAuthenticator.GUEST_USERNAME,
            TokenAuthenticator.GUEST_PASSWORD, "password").body()!!.data!!)
        // Saved before any request, so the store selection is present when the repository and
        // store use case read it.
        storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = STORE))
        // One Retrofit yields both services, so they share ApiImpl's OkHttp builder, its Moshi
        // instance and the server's address.
        val retrofit = Retrofit.Builder().client(client.okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(client.moshi))
            .baseUrl(server.baseUrl).build()
        val remote = CartOperationsRemoteDataSource().apply { apiService = retrofit.create(CartOperationsApiService::class.java) }
        repository = CartOperationsRepository(remote, StoreInfoHolder(storeInfoWrapper), tokenInfoWrapper, Dispatchers.IO)
        // Gets its own StoreInfoHolder over the same storeInfoWrapper the cart repository uses, so
        // both read one store selection; the third argument is null.
        val storeUseCase = StoreUseCase(StoreRepository(StoreInfoHolder(storeInfoWrapper),
            StoreRemoteDataSource(retrofit.create(StoreApiService::class.java)), null))
        // CartPreviewMapper is passed as an object, and AuthenticationUseCase gets the wrapper
        // holding the guest token saved above.
        useCase = CartPreviewUseCase(storeUseCase, repository, CartPreviewMapper, AuthenticationUseCase(tokenInfoWrapper))
    }

    @After
    fun tearDown() {
        // Stops this test's server and in-memory database so the next test starts empty.
        server.stop()
        database.close()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun previewCountsQuantitiesPerProduct() = runBlocking {
        // Each add is collected to completion before the next starts, so the two requests reach
        // the server one after the other.
        repository.updateOrAddItemInCart(AddItemToCartRequest(STORE, "", listOf(CartItemRequest("P1001", 2)), "")).toList()
        repository.updateOrAddItemInCart(AddItemToCartRequest(STORE, "", listOf(CartItemRequest("P1002", 1)), "")).toList()

        // The emissions are discarded; the call is made so the use case holds a preview for the
        // lookups below.
        useCase.fetchPreviewCart(STORE, "").toList()

        // These counts match what was added, one line per product: 2 for P1001 and 1 for P1002.
        assertEquals(2, useCase.getItemQuantity("P1001"))
        assertEquals(1, useCase.getItemQuantity("P1002"))
        // A product not in the cart counts zero.
        assertEquals(0, useCase.getItemQuantity("P9999"))
    }

    private companion object {
        /**
         * The same id is used for the saved store selection, each add request and the preview
         * fetch.
         */
        const val STORE = "magaza-magaza-store"
    }
}
