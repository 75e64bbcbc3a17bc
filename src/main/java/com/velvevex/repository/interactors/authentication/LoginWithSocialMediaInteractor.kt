/*
 * Logs a user in through a social media provider and prepares the session before emitting. A
 * successful login runs these steps in order: it stores the bottom bar flag, saves the token,
 * waits 250 ms, notifies the user manager and fires the favorites and notifications events. It
 * then collects the cart preview for the selected store and moves its items to the user cart. A
 * failed login is emitted unchanged, and the preview fetch decides what follows a successful one.
 */
package com.velvevex.repository.interactors.authentication

import app.auth.request.LoginParams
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
import kotlinx.coroutines.flow.FlowCollector
import app.common.runnable.StorePreferences
import app.checkout.state.Failure
import app.checkout.state.Success
import result.ApiResult
import result.SuccessResult

class LoginWithSocialMediaInteractor : BaseInteractor<TokenEntity, LoginParams>() {

  override suspend fun run(collector: FlowCollector<ApiResult<TokenEntity>>, request: LoginParams) {
    loginWithSocialMedia(collector, request)
  }

  suspend fun loginWithSocialMedia(
    collector: FlowCollector<ApiResult<TokenEntity>>,
    params: LoginParams
  ) {
    // With no selected store the method returns before any network call, so nothing is emitted for
    // this request.
    val storeId = storeInfoWrapper.getSelectedStoreId() ?: return

    when (val response = networkSource.loginWithSocialMedia(params.loginDto)) {
      is Success -> {
        // If the phone number has been validated, do not show the info view on BottomBar
        prefManager.setBottomBarInfoViewVisibility(
            (response.data as TokenEntity).isPhoneValidated != true
        )

        // save token info
        tokenInfoWrapper.saveTokenInfo((response.data as TokenEntity))

        // short pause before refreshing the user's data
        kotlinx.coroutines.delay(250)

        insiderHelper.loginUser(false)

        sharedValues.fetchFavoritesEvent.call()
        sharedValues.fetchNotificationsEvent.call()
        // move existing cart items to user cart
        fetchCartPreviewAndSaveCartIdUseCase.fetchCartPreview(
            storeInfoWrapper.selectedStoreType.type,
            storeId
        ).collect { previewResult ->
          when (previewResult) {
            is Success -> {
              // Either outcome of the move emits the same value: the login token entity carrying
              // the preview's message.
              val moveCartResult =
                cartPreviewUseCase.moveCartElementsToTheUserCart(previewResult.data, null, false)
              if (moveCartResult) collector.emit(
                  SuccessResult(
                      response.data as TokenEntity,
                      message = previewResult.message
                  )
              ) else {
                collector.emit(
                    SuccessResult(
                        response.data as TokenEntity,
                        message = previewResult.message
                    )
                )
              }
            }
            is Failure -> collector.emit(response)
          }
        }
      }
      is Failure -> collector.emit(response)
    }
  }

  /**
   * The fields below are injected after construction, and the login method reads them, so it must
   * run only after injection.
   */
  @Inject
  lateinit var networkSource: NetworkSource

  @Inject
  lateinit var prefManager: StorePreferences

  @Inject
  lateinit var tokenInfoWrapper: TokenInfoWrapper

  @Inject
  lateinit var storeInfoWrapper: StoreInfoWrapper

  @Inject
  lateinit var sharedValues: SharedValues

  @Inject
  lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase

  @Inject
  lateinit var cartPreviewUseCase: CartPreviewUseCase

  @Inject
  lateinit var insiderHelper: InsiderUserManager

}
