/*
 * Drives ApiImpl over real HTTP against a ShopServer, with its interceptors and authenticator
 * sharing one TokenInfoWrapper, StoreInfoWrapper and SharedValues. Both wrappers read and write
 * through one PersistenceSource backed by in-memory DAOs, so a renewed token can be checked in
 * tokenDao. setUp must set the token lifetime before the server starts, and must inject the
 * PersistenceSource before ApiImpl is used. The second test swaps in a bare socket to count how
 * often one request reaches the network.
 */
package com.velvevex.repository.network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.sources.PersistenceSource
import app.store2.StoreUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import network.header.HeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopstub.ShopServer

/**
 * The legacy client (ApiImpl with its interceptors and TokenAuthenticator, joined as the app's
 * graph joins them) against the stand-in server, whose access tokens live one second here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegacyClientTest {

    /** Stands in for Room's TokenDao_Impl, which is not in the build yet. */
    private class MemoryTokenDao : TokenDao() {
        /**
         * The one saved token, or null when there is none; both save methods overwrite it and
         * deleteToken clears it.
         */
        var row: TokenEntity? = null
        override suspend fun getToken() = row
        override fun saveToken(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun saveTokenEntity(tokenEntity: TokenEntity) { row = tokenEntity }
        override suspend fun deleteToken() { row = null }
    }

    /** Stands in for Room's StoreInfoDaoImpl. */
    private class MemoryStoreInfoDao : StoreInfoDao() {
        var row: StoreInfoEntity? = null
        override suspend fun getStoreInfo() = row
        /**
         * flowOf takes row as it is when getFlow is called, so the flow emits that one value and
         * no later updates.
         */
        override fun getFlow(): Flow<StoreInfoEntity?> = flowOf(row)
        override suspend fun updateStoreInfo(entity: StoreInfoEntity): Long { row = entity; return 1 }
    }

    private lateinit var server: ShopServer
    private lateinit var api: ApiImpl
    private val tokenDao = MemoryTokenDao()
    private val tokenInfoWrapper = TokenInfoWrapper()
    private val storeInfoWrapper = StoreInfoWrapper(StoreUtils())

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if the default app already exists in the process, so
        // only the first setUp creates it.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        // Set before ShopServer.start; the expiry test's 1500 ms sleep has to outlast this
        // one-second lifetime.
        System.setProperty("shopstub.tokenTtl", "1")
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        val persistenceSource = PersistenceSource(MemoryStoreInfoDao(), tokenDao)
        // Both wrappers get the same PersistenceSource, so a token saved through tokenInfoWrapper
        // ends up in tokenDao.
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        api = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing both properties keeps a later test in the same JVM from inheriting this
        // server's address or the one-second lifetime.
        System.clearProperty("shop.server.url")
        System.clearProperty("shopstub.tokenTtl")
    }

    @Test
    fun tokenAndStoreReachServerAndExpiredTokenIsRenewed() = runBlocking {
        val guest = api.guestLogin(TokenAuthenticator.GUEST_USERNAME, TokenAuthenticator.GUEST_PASSWORD, "password").body()!!.data!!
        val firstToken = guest.token!!
        // The later requests take the token and the store from these wrappers.
        tokenInfoWrapper.saveTokenInfo(guest)
        storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "store-1"))

        // The cart the server made belongs to the session of the Auth token, in the selected store.
        val cart = server.shop.carts[api.getCartId(StoreIdDto(storeInfoWrapper.getSelectedStoreId()!!)).body()!!.data!!.cartId]!!
        assertEquals(server.shop.accessTokens[firstToken]!!.first.owner, cart.owner)
        assertEquals("store-1", cart.storeId)

        // After the token expires the server answers 401; the authenticator gets a new guest token,
        // keeps it, and the call succeeds on the retry.
        Thread.sleep(1500)
        // After 1500 ms against a 1 s lifetime, the token this request starts with has already
        // expired.
        val again = api.getCartId(StoreIdDto("store-1"))
        assertTrue(again.isSuccessful)
        val renewed = tokenInfoWrapper.getToken()!!
        assertNotEquals(firstToken, renewed)
        // The renewed token was written through PersistenceSource to the DAO, not only kept in the
        // wrapper.
        assertEquals(renewed, tokenDao.row!!.token)
        // The retried request carried the renewed token: the new cart belongs to that token's
        // session.
        assertEquals(server.shop.accessTokens[renewed]!!.first.owner, server.shop.carts[again.body()!!.data!!.cartId]!!.owner)
    }

    @Test
    fun requestLostOnTheNetworkIsNotSentAgain() = runBlocking {
        // A server that reads each request and closes the connection without an answer.
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        val received = AtomicInteger()
        // A daemon thread cannot keep the JVM alive while blocked in accept; runCatching ends the
        // loop quietly once socket.close() makes accept throw.
        thread(isDaemon = true) {
            // The count rises inside use, before the connection closes, so it is already visible
            // when the client sees the drop.
            runCatching { while (true) socket.accept().use { it.getInputStream().read(ByteArray(8192)); received.incrementAndGet() } }
        }
        System.setProperty("shop.server.url", "http://127.0.0.1:${socket.localPort}/")

        // The call fails, and the cart request reached the server once, not a second time.
        assertTrue(runCatching { api.getCartId(StoreIdDto("store-1")) }.isFailure)
        // Sending the request again would open a second connection and make this 2.
        assertEquals(1, received.get())
        socket.close()
    }
}
