/*
 * Buffers Facebook login outcomes in a channel and exposes them as a flow. A success carries its
 * access token and an error only its message.
 */
package com.velvevex.authentication.ui.login

import com.facebook.FacebookException
import com.facebook.login.LoginResult as FacebookLoginResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Turns the Facebook login callback's answers into [LoginResult.FacebookResult]s for the screen,
 * one collector each.
 */
class FacebookResultHandler {
    /**
     * With BUFFERED capacity, results sent before anyone collects wait in the channel. When
     * trySend fails because the channel is full or closed, that failure is ignored.
     */
    private val resultChannel = Channel<LoginResult.FacebookResult>(Channel.BUFFERED)
    val resultFlow = resultChannel.receiveAsFlow()

    fun onSuccess(result: FacebookLoginResult) {
        resultChannel.trySend(LoginResult.FacebookResult.FacebookOnSuccessAccessToken(result.accessToken))
    }

    fun onError(error: FacebookException) {
        resultChannel.trySend(LoginResult.FacebookResult.FacebookOnError(error.message))
    }
}
