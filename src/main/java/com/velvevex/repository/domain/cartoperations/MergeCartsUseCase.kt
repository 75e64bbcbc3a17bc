/*
 * Merges the cart named by cartInfo's guid into the current cart through the repository, and
 * returns the outcome as a Flow. Callers set cartInfo first. getMergeFlow decides from the store
 * id whether to merge at all, and mergeCartIfGUIDExists sends the request and clears cartInfo once
 * a result comes back. navigateMergeCartDeeplinkAfterLogin waits for a login before the deeplink
 * goes on. mergeInProgress is set to false when a failure result arrives or an exception is
 * thrown.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.MergeCartRequest
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import app.cart2.MergeCartDeeplinkParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import cart.mapping.CartPreviewMapper
import navigation.Navigator
import app.checkout.state.Success
import app.store2.StoreUtils

class MergeCartsUseCase constructor(
    val cartPreviewMapper: CartPreviewMapper,
    private val cartRepository: CartOperationsRepository,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val storeRepository: StoreUseCase,
    navigator: Navigator,
    private val storeUtils: StoreUtils
) {

    private var mergeInProgress = false
    private var mergeCompleted = false

    var cartInfo: MergeCartDeeplinkParameters? = null

    /**
     * The guid check runs when getMergeFlow is called. getCartId and the merge itself run only
     * when the returned flow is collected. The "magaza-magaza-store" id takes its own branch, so
     * isMarketStoreName is never consulted for it.
     */
    fun getMergeFlow(): Flow<Any?> = when {
        cartInfo?.storeId == "magaza-magaza-store" -> if (hasCartGuid()) {
            flow { emitAll(mergeCartIfGUIDExists(cartInfo?.storeId ?: "", cartPreviewUseCase.getCartId())) }
        } else {
            emptyFlow()
        }
        storeUtils.isMarketStoreName(cartInfo?.storeId ?: "") && hasCartGuid() -> flow {
            emitAll(mergeCartIfGUIDExists(cartInfo?.storeId ?: "", cartPreviewUseCase.getCartId()))
        }
        else -> emptyFlow()
    }

    /**
     * A null guid and an empty guid both count as having no guid.
     */
    fun hasCartGuid() = !cartInfo?.guid.isNullOrEmpty()

    /**
     * Returns an empty flow if there is no guid. Otherwise it suspends until the first repository
     * emission. That value is null if nothing is emitted or if an exception is caught.
     */
    suspend fun mergeCartIfGUIDExists(storeId: String, cartId: String): Flow<Any?> {
        if (!hasCartGuid()) {
            return emptyFlow()
        }
        val result = cartRepository.mergeCarts(MergeCartRequest(storeId, cartInfo?.guid, cartId))
            .onEachFailure { mergeInProgress = false }
            .onEach {
                // Clearing cartInfo makes later hasCartGuid calls false, so a repeated
                // getMergeFlow yields an empty flow instead of merging again.
                this@MergeCartsUseCase.cartInfo = null
                cartPreviewUseCase.setMergePreferencePageShownState(false)
            }
            .catch { mergeInProgress = false }
            .firstOrNull()
        // A successful merge is reported without its payload
        return if (result is Success) flowOf(Success(null, null)) else flowOf(result)
    }

    /**
     * Checks every 500 ms with no timeout and emits Unit once. If a token already exists, it emits
     * at once.
     */
    fun navigateMergeCartDeeplinkAfterLogin() = flow {
        while (authenticationUseCase.accessTokenInfo == null) {
            delay(500)
        }
        emit(Unit)
    }

}
