/*
 * Signs a user in for the selected store, saves the returned token, then refreshes user-linked
 * data and the cart before reporting the login result. login puts the selected store id on the
 * request and calls loginSap. On success it saves the token, waits briefly, calls
 * insiderHelper.loginUser and fires the favorites and notifications events. It then collects the
 * cart preview flow and emits the login result once for each Success or Failure that flow yields.
 * sendOtp is a separate one-shot call that returns its result directly instead of emitting it.
 */
package com.velvevex.repository.hybrisinteractors.authentication

import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import insider.InsiderUserManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import login.params.LoginSapParams
import app.common.runnable.StorePreferences
import app.checkout.state.Failure
import result.ApiResult
import com.velvevex.repository.model.dto.SendOtpDto
import app.checkout.state.Success

class SapLoginInteractor : BaseInteractor<TokenEntity, LoginSapParams>() {
    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper
    @Inject
    lateinit var networkSource: NetworkSource
    @Inject
    lateinit var prefManager: StorePreferences
    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper
    @Inject
    lateinit var sharedValues: SharedValues
    @Inject
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase
    @Inject
    lateinit var cartOperations: CartPreviewUseCase
    @Inject
    lateinit var insiderHelper: InsiderUserManager


    override suspend fun run(emit: FlowCollector<ApiResult<TokenEntity>>, params: LoginSapParams) {
        login(emit, params)
    }

    /** Sends the one-time code for the phone login to [phoneNumber]. */
    suspend fun sendOtp(phoneNumber: String): ApiResult<Any> = networkSource.sendOtp(SendOtpDto(phoneNumber))

    private suspend fun login(emit: FlowCollector<ApiResult<TokenEntity>>, params: LoginSapParams) {
        // With no selected store the call returns before any request and emits nothing, so
        // collectors get no result at all.
        val storeId = storeInfoWrapper.selectedStoreId ?: return
        params.loginDto.storeId = storeId
        val result = networkSource.loginSap(params.loginDto)

        if (result !is Success) {
            if (result is Failure) {
                emit.emit(result)
            }
            return
        }

        val tokenDto = result.value as TokenEntity
        // Visible while the phone number is not validated.
        prefManager.setBottomBarInfoViewVisibility(tokenDto.isPhoneValidated == null || tokenDto.isPhoneValidated == false)
        tokenInfoWrapper.saveTokenInfo(tokenDto)

        delay(250L)
        insiderHelper.loginUser(false)
        sharedValues.fetchFavoritesEvent.call()
        sharedValues.fetchNotificationsEvent.call()

        // The value emitted is always the login result, not the cart result. A failed cart fetch
        // therefore still reports a successful login, and a flow that yields several items emits
        // the login result several times.
        fetchCartPreviewAndSaveCartIdUseCase.fetchCartPreview(
                storeInfoWrapper.selectedStoreType.type,
                storeId).collect { cartResult ->
            when (cartResult) {
                is Success -> {
                    emit.emit(result)
                }
                is Failure -> emit.emit(result)
            }
        }
    }
}
