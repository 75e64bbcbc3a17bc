/*
 * Calls two legacy interactors against a ShopServer through NetworkSource, whose Api comes from
 * ApiFactory over the app's ApiImpl client. setUp wires the wrappers and Room as the other tests
 * do, but saves no token and no store into them before the calls. Each test assigns networkSource
 * to its interactor's field before invoking it and expects its flow to emit exactly one result.
 */
package com.velvevex.repository.interactors

import android.content.Context
import androidx.room.Room
import app.checkout.state.ErrorResult
import app.checkout.state.ServerMessageError
import app.network2.ApiFactory
import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import app.store2.StoreUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.velvevex.repository.interactors.authentication.ForgetPasswordInteractor
import com.velvevex.repository.interactors.common.GetVersion
import com.velvevex.repository.model.dto.ForgetDto
import com.velvevex.repository.model.dto.VersionControlDto
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.network.Api
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper_MembersInjector
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper_MembersInjector
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.sources.PersistenceSource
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
import result.SuccessResult
import shopstub.ShopServer

/**
 * Legacy interactors (interactor -> NetworkSource -> Api on the app's client) against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegacyInteractorsTest {

    private lateinit var server: ShopServer
    private lateinit var database: TelvoniaDatabase
    /**
     * Built in setUp and assigned to each interactor's networkSource field.
     */
    private lateinit var networkSource: NetworkSource

    /**
     * setUp makes no suspending calls, so unlike the cart tests it runs without runBlocking.
     */
    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // initializeApp refuses a second default app in one process, so it is called only when
        // none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("test").setApiKey("test").build())
        }
        server = ShopServer.start(0)
        // Cleared in tearDown because system properties stay set for the whole JVM.
        System.setProperty("shop.server.url", server.baseUrl)
        // The database stays empty, since no login or store selection is saved in this test class.
        database = Room.inMemoryDatabaseBuilder(context, TelvoniaDatabase::class.java).allowMainThreadQueries().build()
        val persistenceSource = PersistenceSource(database.getStoreInfoDao(), database.getTokenDao())
        // Local to setUp because no test reads them directly; they reach the client only through
        // its interceptors and authenticator.
        val tokenInfoWrapper = TokenInfoWrapper()
        val storeInfoWrapper = StoreInfoWrapper(StoreUtils())
        TokenInfoWrapper_MembersInjector.injectPersistenceSource(tokenInfoWrapper, persistenceSource)
        StoreInfoWrapper_MembersInjector.injectPersistenceSource(storeInfoWrapper, persistenceSource)
        val sharedValues = SharedValues()
        val client = ApiImpl(context, RequestInterceptor(storeInfoWrapper),
            HeaderInterceptor("device-1", tokenInfoWrapper, sharedValues),
            TokenAuthenticator(tokenInfoWrapper, persistenceSource, sharedValues, "device-1"),
            sharedValues, tokenInfoWrapper, "device-1")
        // ApiFactory(client, 0) is invoked to produce the service, which is cast to Api. If the
        // result is not an Api, setUp fails here.
        networkSource = NetworkSource(ApiFactory(client, 0)() as Api)
    }

    @After
    fun tearDown() {
        server.stop()
        database.close()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun versionCheckAnswersFromTheServer() = runBlocking {
        // networkSource is set before the interactor is invoked.
        val interactor = GetVersion().also { it.networkSource = networkSource }

        // Sends currentVersion "1". single needs exactly one emission, so the interactor must emit
        // no loading state before its result.
        val result = interactor(GetVersion.GetVersionParams(VersionControlDto(currentVersion = "1"))).toList().single()

        // The expected version comes from the server's own catalogue, so the test keeps no copy of
        // it.
        val latest = (server.shop.catalogue["versionControl"] as Map<*, *>)["latestVersion"]
        // The cast fails the test unless the result is a SuccessResult holding a
        // VersionControlEntity.
        assertEquals(latest, ((result as SuccessResult<*>).data as VersionControlEntity).version)
    }

    @Test
    fun refusalWithCode388BecomesServerMessageError() = runBlocking {
        val interactor = ForgetPasswordInteractor().also { it.networkSource = networkSource }

        // Asks for a reset for an address that has no account on the server.
        val result = interactor(ForgetPasswordInteractor.Params(ForgetDto("nobody@shop.example"))).toList().single()

        // The result must be an ErrorResult whose reason is a ServerMessageError; if either cast
        // fails, the test fails.
        val error = (result as ErrorResult).reason as ServerMessageError
        // The server's message text reaches the error's responseMessage unchanged.
        assertEquals("No account has this e-mail address.", error.responseMessage!!.content)
    }
}
