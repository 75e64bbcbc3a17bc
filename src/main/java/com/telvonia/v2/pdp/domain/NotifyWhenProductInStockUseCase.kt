/*
 * Sends a request to be told when a product is back in stock, for the currently selected store,
 * through the product repository. The repository flow is wrapped by the authentication use case,
 * which turns the call into an error for a user who is not logged in. When the failure is an
 * UnauthorizedError, the product id is kept in shared values.
 */
package com.telvonia.v2.pdp.domain

import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.shared.SharedValues
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import kotlinx.coroutines.flow.Flow
import app.checkout.state.Result
import app.checkout.state.UnauthorizedError

class NotifyWhenProductInStockUseCase(
    private val store: StoreUseCase,
    private val productRepository: ProductRepository,
    private val authentication: AuthenticationUseCase,
    private val sharedValues: SharedValues,
) {

    fun notifyWhenProductInStock(productId: String?): Flow<Result> {
        // A null product id or store id becomes an empty string, so a request is still built
        // rather than the call being skipped.
        val pId = productId ?: ""
        val sId = store.getSelectedStoreId() ?: ""
        val request = ProductDetailRequest(sId, pId)
        return authentication.authenticateErrorIfNotLoggedIn(productRepository.notifyWhenProductInStock(request))
            .onEachFailure { reason ->
                if (reason.error is UnauthorizedError){
                    // Only a guest's failure records the id, and it records the caller's
                    // nullable productId, not the empty-string fallback.
                    sharedValues.notifyMeProductId = productId
                }
            }
    }

}
