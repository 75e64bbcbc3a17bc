/*
 * Logs a user in by phone number, stores the returned token, fires follow-up events, and then
 * loads the cart preview before reporting the outcome. run returns silently when no store is
 * selected, and a login Failure is emitted at once. On Success the token is saved, insiderHelper
 * logs the user in, and the favorites and notifications events fire. The login Success reaches the
 * collector only through the cart preview's flow. All lateinit fields must be injected before run
 * is called.
 */
package com.velvevex.repository.hybrisinteractors.authentication

import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.Success
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import insider.InsiderUserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import login.params.LoginWithPhoneParams
import result.ApiResult

class LoginWithPhoneInteractor : BaseInteractor<TokenEntity, LoginWithPhoneParams>() {

    lateinit var storeInfoWrapper: StoreInfoWrapper
    lateinit var networkSource: NetworkSource
    lateinit var tokenInfoWrapper: TokenInfoWrapper
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase
    lateinit var cartUpdateUseCase: CartPreviewUseCase
    lateinit var sharedValues: SharedValues
    lateinit var insiderHelper: InsiderUserManager


    override suspend fun run(collector: FlowCollector<ApiResult<TokenEntity>>, request: LoginWithPhoneParams) {
        val storeId = storeInfoWrapper.selectedStoreId ?: return
        val loginResult = networkSource.loginWithPhoneNumber(request.loginWithPhoneDto)
        // Only the Success branch casts the value to TokenEntity; loginResult itself is kept whole
        // so that the same result can be emitted later.
        val tokenInfo = when (loginResult) {
            is Success -> loginResult.value as TokenEntity
            is Failure -> {
                collector.emit(loginResult)
                return
            }
            // Any other result is dropped silently
            else -> return
        }

        // The token is saved first, so every step after it, including the cart preview request,
        // runs with the token already stored.
        tokenInfoWrapper.saveTokenInfo(tokenInfo)
        delay(250)

        insiderHelper.loginUser(false)
        sharedValues.fetchFavoritesEvent.call()
        sharedValues.fetchNotificationsEvent.call()

        // A successful login is never emitted directly: the cart preview's success emits it (below, the
        // job of SwitchingCollector's kind 8, out of the build); the preview's failure goes out instead.
        fetchCartPreviewAndSaveCartIdUseCase.fetchCartPreview(
            storeInfoWrapper.selectedStoreType.type,
            storeId
        ).collect { cartResult ->
            when (cartResult) {
                is Success -> {
                    // For each Success the cart flow yields, the preview event fires and then
                    // loginResult is emitted again. Cart results that are neither Success nor
                    // ErrorResult are ignored.
                    sharedValues.listenPreviewCartEvent.call()
                    collector.emit(loginResult)
                }
                is ErrorResult -> collector.emit(cartResult)
            }
        }
    }
}
