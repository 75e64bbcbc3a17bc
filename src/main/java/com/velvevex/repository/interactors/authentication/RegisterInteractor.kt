/*
 * Registers a new account and prepares the session before emitting. On success it stores the
 * bottom bar flag, saves the token, waits 250 ms, notifies the user manager and fires the
 * favorites event, then collects the cart preview. Each preview result yields one emission: on
 * preview success, the token entity with the preview message; on preview failure, the raw
 * registration response. A failed registration is emitted unchanged.
 */
package com.velvevex.repository.interactors.authentication

import app.auth.request.RegisterParams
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
import app.checkout.state.Request
import result.ApiResult
import result.SuccessResult
import app.checkout.state.Success

class RegisterInteractor : BaseInteractor<TokenEntity, RegisterParams>() {

  override suspend fun run(collector: FlowCollector<ApiResult<TokenEntity>>, request: RegisterParams) {
    register(collector, request)
  }

  suspend fun register(
    collector: FlowCollector<ApiResult<TokenEntity>>,
    params: RegisterParams
  ) {
    // The store id comes from the registration payload rather than the selected store, so there is
    // no early return when no store is selected.
    val storeId = params.registerDto.storeId

    when (val response = networkSource.register(params.registerDto)) {
      is Success -> {
        // If the phone number has been validated, do not show the info view on BottomBar
        prefManager.setBottomBarInfoViewVisibility(
            (response.data as TokenEntity).isPhoneValidated != true
        )

        // save token info
        tokenInfoWrapper.saveTokenInfo(response.data as TokenEntity)

        // short pause before refreshing the user's data
        kotlinx.coroutines.delay(250)

        // Passes true here, while the social login passes false.
        insiderHelper.loginUser(true)

        sharedValues.fetchFavoritesEvent.call()

        fetchCartPreviewAndSaveCartIdUseCase.fetchCartPreview(
            storeInfoWrapper.selectedStoreType.type,
            storeId
        ).collect { previewResult ->
          when (previewResult) {
            is Success ->
              collector.emit(
                  SuccessResult(
                      response.data as TokenEntity,
                      previewResult.message
                  )
              )
            is Failure -> collector.emit(response)
          }
        }
      }
      is Failure -> collector.emit(response)
    }
  }

  /**
   * These fields are injected after construction, and register must run only after injection
   * because it reads every one of them.
   */
  @Inject
  lateinit var networkSource: NetworkSource

  @Inject
  lateinit var prefManager: StorePreferences

  @Inject
  lateinit var tokenInfoWrapper: TokenInfoWrapper

  @Inject
  lateinit var sharedValues: SharedValues

  @Inject
  lateinit var storeInfoWrapper: StoreInfoWrapper

  @Inject
  lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase

  @Inject
  lateinit var insiderHelper: InsiderUserManager
}
