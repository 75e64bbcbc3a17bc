package com.velvevex.telvonia

import app.di.AppComponent
import com.velvevex.repository.interactors.common.GetVersion
import com.velvevex.repository.model.dto.VersionControlDto
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.entities.login.TokenEntity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.SuccessResult
import results.Loading
import shopstub.ShopServer

/**
 * MainViewModel's start-up calls (the guest login, the version check, the entrance), as the app's
 * component builds them for it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartUpCallsTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    @Test
    fun startUpCallsAnswerThroughTheAppComponent() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val tokenInfo = component.tokenInfoWrapperProvider.get()

        val login = component.createSapGuestLoginInteractor().execute(Loading()).toList().single()

        // The guest's token is the one the next requests carry; a guest is not logged in.
        val token = (login as SuccessResult<*>).data as TokenEntity
        assertTrue(!token.token.isNullOrEmpty())
        assertEquals(token.token, tokenInfo.getToken())
        assertFalse(tokenInfo.isLogin())

        val version = component.createGetVersion()
            .execute(GetVersion.GetVersionParams(VersionControlDto(currentVersion = "1.1.84"))).toList().single()

        // The server's version is dotted like the app's own, which MainViewModel compares part by
        // part; the app at the latest version is not forced to update.
        val entity = (version as SuccessResult<*>).data as VersionControlEntity
        assertEquals(server.shop.catalogue["versionControl"].let { (it as Map<*, *>)["latestVersion"] }, entity.version)
        assertFalse(entity.forceUpdate)

        val entrance = component.createEntranceInteractor().execute(Loading()).toList().single()
        assertTrue((entrance as SuccessResult<*>).data is EntranceContent)
    }
}
