package com.velvevex.repository.v2.useroperations

import app.checkout.state.Success
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.v2.useroperations.data.repository.UserRepository
import com.velvevex.repository.v2.useroperations.data.source.remote.model.UserInfoResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart

/**
 * The user area's repository as SwitchingProvider builds it (case 58: the user service, the token
 * DAO): the signed-in user's details come from what the server holds for the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserRepositoryTest {

    private val start = SignedInStart()

    @After
    fun stop() = start.stop()

    @Test
    fun signedInUsersDetailsComeFromTheServer() {
        start.signIn()
        start.server.shop.users["demo@shop.example"]!!.firstName = "Grace"
        val repository = start.component.provider58.get() as UserRepository

        val result = runBlocking { repository.fetchUser(StoreIdDto("magaza-magaza-store")).first { it is Success } }

        val user = (result as Success).data as UserInfoResponse
        assertEquals("Grace", user.firstName)
        assertEquals("demo@shop.example", user.email)
    }
}
