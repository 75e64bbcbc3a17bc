/*
 * Runs favorite add, remove and fetch operations as remote flows over the favorite repository, and
 * wraps add and remove in the authenticator's not-logged-in check. One shared field remembers a
 * product whose add failed with a network error. The next fetch resends that add, while a
 * successful add or a local clear empties the field.
 */
package com.velvevex.repository.domain.favoriteV2

import app.checkout.state.NetworkError
import com.velvevex.repository.data.favoriteV2.repository.FavoriteRemoteOperation
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.remoteFlow
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import favorite.FavoriteRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class FavoriteUseCase(
    val favoriteRepository: FavoriteRepository,
    private val storeContext: StoreUseCase,
    private val authenticator: AuthenticationUseCase,
) {
    /**
     * Holds at most one product id, so a later network failure overwrites an earlier one.
     */
    private var pendingFavoriteProductId: String? = null

    fun addFavoriteProduct(productId: String) = authenticator.authenticateErrorIfNotLoggedIn(
        remoteFlow(
            operation = FavoriteRemoteOperation(
                requestContext = favoriteRepository,
                targetId = productId
            ).asFlow(), isStateLess = true
        )
    )
        .onEachSuccess {
            pendingFavoriteProductId = null
        }
        .onEachFailure {
            // Only network errors mark the product for a retry, and other failures leave the field
            // unchanged.
            if (it.error is NetworkError) {
                pendingFavoriteProductId = productId
            }
        }

    /**
     * Fetches for the selected store id, or for an empty string when none is selected.
     */
    fun fetchFavorites() =
        remoteFlow(
            FavoriteRemoteOperation(
                requestContext = favoriteRepository,
                targetId = storeContext.getSelectedStoreId() ?: "",
                operationType = FavoriteRemoteOperation.Companion.OP_TYPE.FETCH
            ).asFlow(),
            isStateLess = false
        ).flatMapConcat { result ->
            // a favorite addition that earlier failed with a network error is sent again
            val pendingAddFlow = pendingFavoriteProductId?.let { productId ->
                addFavoriteProduct(productId)
                    .onStart { pendingFavoriteProductId = null }
            } ?: flowOf(Unit)

            // Each value of the resend flow is replaced by the fetch result. For example, if
            // add("p1") failed offline, the fetch result R is emitted only once the resend emits.
            // onStart has already cleared the field, so a repeated network failure sets it back to
            // "p1".
            pendingAddFlow.map { result }
        }

    fun isFavoriteProduct(productId: String): Boolean =
        favoriteRepository.local.favoriteIds.contains(productId)

    suspend fun clearLocalFavorites() {
        pendingFavoriteProductId = null
        favoriteRepository.local.removeAllFavorites()
    }

    fun removeFavoriteProduct(productId: String) =
        authenticator.authenticateErrorIfNotLoggedIn(
            remoteFlow(
                operation = FavoriteRemoteOperation(
                    requestContext = favoriteRepository,
                    targetId = productId,
                    operationType = FavoriteRemoteOperation.Companion.OP_TYPE.REMOVE
                ).asFlow(), isStateLess = true
            )
        )
}
