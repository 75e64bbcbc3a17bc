package com.velvevex.repository.domain.authentication

import com.velvevex.repository.shared.TokenInfoWrapper
import app.flow.mapping2.FlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class AuthenticationUseCase(
    val tokenInfoWrapper: TokenInfoWrapper
) {
    /**
     * Login state is read when this method is called, not when the returned flow is collected.
     */
    fun authenticateErrorIfNotLoggedIn(
        flowBlock: Flow<Any?>
    ): Flow<Any?> =
        FlowSource(tokenInfoWrapper.isLogin(), 2).flatMapLatest { isLoggedIn ->
            authenticateErrorFlow(
                isLoggedIn = isLoggedIn,
                flowBlock = flowBlock
            )
        }
}
