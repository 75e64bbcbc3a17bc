/*
 * Drives CartOperationsRepository end to end over real HTTP. setUp starts a ShopServer, builds the
 * app's ApiImpl client on an in-memory Room database, signs in as guest, saves a store selection,
 * and then plugs a Retrofit CartOperationsApiService into the remote data source the repository
 * uses. The two wrappers share one PersistenceSource with the client's interceptors and
 * authenticator, so setUp must finish saving the token and store before any test runs. Each test
 * collects a repository flow to a list and checks its first or last emission. tearDown stops the
 * server, closes the database and clears the URL property.
 */
package com.velvevex.repository.data.cartoperations

import android.content.Context
import androidx.room.Room
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.ServerMessageError
import app.checkout.state.Success
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import app.store.info.StoreInfoHolder
import app.store2.StoreUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsRemoteDataSource
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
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
import org.junit.Assert.assertTrue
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
 * The cart repository (v2 path: repository -> remote data source -> CartOperationsApiService) on
 * the app's client, against the stand-in server, with the token and store kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CartOperationsRepositoryTest {

    /**
     * Each test gets a new server, which tearDown stops; the address is read back from baseUrl
     * rather than fixed.
     */
    private lateinit var server: ShopServer
    private lateinit var database: TelvoniaDatabase
    private lateinit var repository: CartOperationsRepository
    /**
     * JUnit makes a new instance for each test, so each test gets fresh wrappers. setUp sets their
     * persistenceSource by hand, and this must happen before the client or the repository uses
     * them.
     */
    private val tokenInfoWrapper = TokenInfoWrapper()
    private val storeInfoWrapper = StoreInfoWrapper(StoreUtils())

    @Before
    fun setUp() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // initializeApp refuses a second default app in one process, so it runs only when no app
        // exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        server = ShopServer.start(0)
        // System properties are global to the JVM, so tearDown clears this one to keep a stopped
        // server's address away from later test classes.
        System.setProperty("shop.server.url", server.baseUrl)
        // Saved tokens and store info live only in memory and are gone once the database is
        // closed. Main-thread queries are allowed because setUp and the tests run on the JUnit
        // thread inside runBlocking.
        database = Room.inMemoryDatabaseBuilder(context, TelvoniaDatabase::class.java).allowMainThreadQueries().build()
        val persistenceSource = PersistenceSource(database.getStoreInfoDao(), database.getTokenDao())
        // Sets the persistenceSource members through Dagger's generated injectors instead of a
        // component. Both wrappers and the authenticator share one source.
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        val client = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
        // The two !! make setUp fail at once if the guest login returns no body or no data,
        // instead of each test failing later without a token.
        tokenInfoWrapper.saveTokenInfo(client.guestLogin(TokenAuthenticator.GUEST_USERNAME,
            TokenAuthenticator.GUEST_PASSWORD, "password").body()!!.data!!)
        storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = STORE))
        // Reuses ApiImpl's OkHttp builder and Moshi instance instead of fresh ones, pointed at the
        // server's baseUrl.
        val service = Retrofit.Builder().client(client.okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(client.moshi))
            .baseUrl(server.baseUrl).build().create(CartOperationsApiService::class.java)
        val remote = CartOperationsRemoteDataSource().apply { apiService = service }
        repository = CartOperationsRepository(remote, StoreInfoHolder(storeInfoWrapper), tokenInfoWrapper, Dispatchers.IO)
    }

    @After
    fun tearDown() {
        server.stop()
        database.close()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun addedItemIsInThePreviewTheServerSends() = runBlocking {
        // toList collects until the flow completes, so added holds every state of the add, from
        // loading first to the outcome last.
        val added = repository.updateOrAddItemInCart(AddItemToCartRequest(STORE, "", listOf(CartItemRequest("P1001", 2)), "")).toList()
        // A call the user started shows loading first.
        assertTrue(added.first() is LoadingState)
        // The cast throws and fails the test if the last state is not a Success carrying a
        // CartPreviewResponse.
        val cartId = ((added.last() as Success).data as CartPreviewResponse).cartId

        // single requires exactly one emission, so the preview fetch is expected to emit only its
        // result, with no loading state.
        val preview = repository.fetchPreviewCart(CartPreviewRequest(STORE, "")).toList().single() as Success
        val response = preview.data as CartPreviewResponse
        assertEquals(cartId, response.cartId)
        // single with a predicate throws on zero or several matching lines, so adding P1001 with
        // quantity 2 must give one line with quantity 2.
        assertEquals(2, response.cartItemRepositories!!.single { it.productId == "P1001" }.quantity)
    }

    @Test
    fun refusalWithCode388BecomesServerMessageError() = runBlocking {
        // This test adds nothing, so the cart cannot have an entry 99.
        val results: List<Result> = repository.deleteItemFromCart(DeleteItemFromCartRequest(STORE, "", entryNumber = 99)).toList()

        val error = (results.last() as Failure).error as ServerMessageError
        // The text the server sent must reach the error unchanged.
        assertEquals("The cart has no entry 99.", error.responseMessage!!.content)
    }

    private companion object {
        /**
         * setUp's saved selection and every request body use this store id, so both point at the
         * same store.
         */
        const val STORE = "magaza-magaza-store"
    }
}
