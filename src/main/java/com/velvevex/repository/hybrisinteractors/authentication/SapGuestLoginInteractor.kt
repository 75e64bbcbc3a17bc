/*
 * Obtains an access token by reusing and refreshing the stored token, and falls back to a guest
 * login when there is no usable stored token or the server rejects the refresh. run goes straight
 * to loadAndRefreshToken, which may hand off to getGuestUser. Each path emits at most one
 * ApiResult, and some paths emit nothing. tokenInfoWrapper is written through tokenLiveData,
 * updateToken or saveTokenInfo before a successful result is emitted.
 */
package com.velvevex.repository.hybrisinteractors.authentication

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.sources.PersistenceSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.BadRequest
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Failure
import common.Params
import result.ApiResult
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError

class SapGuestLoginInteractor : BaseInteractor<TokenEntity, Params>() {
    @Inject
    lateinit var networkSource: NetworkSource
    @Inject
    lateinit var persistenceSource: PersistenceSource
    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    override suspend fun run(emit: FlowCollector<ApiResult<TokenEntity>>, params: Params) {
        loadAndRefreshToken(emit)
    }

    /*
    * 1. Load token
    * 2. Refresh token
    * 3. If refresh is unauthorized or bad request, login as guest
     */
    private suspend fun loadAndRefreshToken(emit: FlowCollector<ApiResult<TokenEntity>>) {
        // The stored token is published to tokenLiveData before any network call, so observers see
        // it at once. A result that is neither Success nor Failure ends the call without emitting
        // anything.
        val result = persistenceSource.getToken()
        if(result is Success){
            tokenInfoWrapper.tokenLiveData.value = result.value as TokenEntity
            delay(250L)
        } else {
            if(result is Failure) {
                getGuestUser(emit)
            }
            return
        }
        val oldToken = result.value as TokenEntity
        val refreshToken = oldToken.refreshToken
        // A refresh is tried only for a signed-in user. If there is no refresh token or no stored
        // email address, a guest token is fetched instead.
        if(refreshToken.isNullOrEmpty() || tokenInfoWrapper.getEmailAddress().isNullOrEmpty()){
            getGuestUser(emit)
            return
        }
        val refreshTokenResult = networkSource.refreshToken(refreshToken)
        if(refreshTokenResult is Success){
            tokenInfoWrapper.updateToken(refreshTokenResult.value as TokenEntity)
            emit.emit(result)
            return
        } else if(refreshTokenResult is Failure){
            // Bad request and unauthorized errors mean the refresh was refused, so the code falls
            // back to a guest login. Any other failure is passed on unchanged, and a non-Failure,
            // non-Success result emits nothing.
            when(refreshTokenResult.error){
                is BadRequest,
                is BadRequestWithMessage,
                is UnauthorizedError-> {
                    getGuestUser(emit)
                    return
                }
                else -> {
                    emit.emit(refreshTokenResult)
                    return
                }

            }
        }
    }

    private suspend fun getGuestUser(emit: FlowCollector<ApiResult<TokenEntity>>) {
        val result = networkSource.guestLogin()

        when (result) {
            is Success -> {
                val tokenDto = result.value as TokenEntity
                // The guest token is saved before it is emitted, so collectors that read
                // tokenInfoWrapper already see the new token.
                tokenInfoWrapper.saveTokenInfo(tokenDto)
                emit.emit(result)
            }
            is Failure -> {
                emit.emit(result)
            }
        }
    }

}
