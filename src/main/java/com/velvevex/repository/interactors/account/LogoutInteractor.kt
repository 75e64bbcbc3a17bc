/*
 * Logs the user out. It checks that a token is stored, calls the network logout, and on success
 * clears the local cart, pickup and bottom-bar state, saves the token the server returned, fires
 * shared events and emits the result to the collector. run only delegates to logout2. Every
 * lateinit collaborator must be assigned before run is called, or Kotlin throws
 * UninitializedPropertyAccessException. Local favorites are cleared afterwards in a coroutine that
 * nothing waits for.
 */
package com.velvevex.repository.interactors.account

import app.checkout.state.Failure
import app.checkout.state.Success
import common.Params
import result.ApiResult
import app.common.runnable.StorePreferences
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.sources.PersistenceSource
import insider.InsiderUserManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LogoutInteractor : BaseInteractor<TokenEntity, Params>() {
    lateinit var networkSource: NetworkSource

    lateinit var prefManager: StorePreferences

    lateinit var persistenceSource: PersistenceSource

    lateinit var tokenInfoWrapper: TokenInfoWrapper

    lateinit var storeInfoWrapper: StoreInfoWrapper

    lateinit var sharedValues: SharedValues
    lateinit var favoriteManager: FavoriteUseCase

    lateinit var insiderHelper: InsiderUserManager

    override suspend fun run(
        collector: FlowCollector<ApiResult<TokenEntity>>,
        params: Params
    ) {
        logout2(collector)
    }


    private suspend fun logout2(collector: FlowCollector<ApiResult<TokenEntity>>) {
        // With no stored token, the method returns before any network call and emits nothing, so
        // the collector gets no value.
        val resultToken = persistenceSource.getToken()
        if (resultToken !is Success) {
            return
        }
        // The stored token is only checked here; the token returned by logout is the one saved
        val token = (resultToken as Success).data as TokenEntity

        val result = networkSource.logout()

        // A Failure is passed on to the collector; any other non-Success result ends silently. In
        // both cases no local state is touched.
        if (result !is Success) {
            if (result is Failure)
                collector.emit(result)
            return
        }

        // Local cleanup runs only after the server has confirmed the logout.
        storeInfoWrapper.deleteAllCartId()
        prefManager.setBottomBarInfoViewVisibility(false)
        insiderHelper.insiderUser.logout()
        storeInfoWrapper.clearPickupInfoAndUpdateStoreTypeIfNeeded()

        tokenInfoWrapper.saveTokenInfo((result as Success).data as TokenEntity)
        sharedValues.listenPreviewCartEvent.call()
        sharedValues.fetchNotificationsEvent.call()

        // The result is emitted after the new token is saved and the events are fired, so
        // observers reacting to it see the updated token.
        collector.emit(result)

        // The coroutine is launched in a fresh scope that is not tied to the caller. launch
        // returns at once, so the favorites may still be clearing after the flow has completed.
        CoroutineScope(EmptyCoroutineContext).deleteLocalLikedList(this)
    }

    private fun CoroutineScope.deleteLocalLikedList(scope: LogoutInteractor) = launch {
        scope.favoriteManager.clearLocalFavorites()
    }
}
