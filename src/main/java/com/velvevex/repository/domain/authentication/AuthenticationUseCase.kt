/*
 * Exposes the access token only while the user is signed in, and gates result flows on that same
 * login check.
 */
package com.velvevex.repository.domain.authentication

import com.velvevex.repository.shared.TokenInfoWrapper
import app.checkout.state.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class AuthenticationUseCase(
    val tokenInfoWrapper: TokenInfoWrapper
) {
    /** The signed-in user's access token; null for a guest or with no token. */
    val accessTokenInfo: String?
        get() = if (tokenInfoWrapper.isLogin()) tokenInfoWrapper.getToken() else null

    /**
     * isLogin() is read once, when this function is called, because flowOf captures the value
     * immediately. flatMapLatest then switches to either flowBlock or the unauthorized failure.
     */
    fun authenticateErrorIfNotLoggedIn(
        flowBlock: Flow<Result>
    ): Flow<Result> =
        flowOf(tokenInfoWrapper.isLogin()).flatMapLatest { isLoggedIn ->
            authenticateErrorFlow(
                isLoggedIn = isLoggedIn,
                flowBlock = flowBlock
            )
        }
}
