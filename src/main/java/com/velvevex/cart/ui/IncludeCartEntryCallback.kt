/*
 * Turns a cart entry id from the cart UI into an include-entry call on the cart operations
 * repository, using the store and cart ids currently selected. The view model's deliveryApi pair
 * supplies both the repository and the store use case. Success results go to
 * onIncludeCartEntrySuccess and failures to onIncludeCartEntryFailure, launched in the view
 * model's scope.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemSelectionRequest
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.store.StoreUseCase
import functional.Callback

class IncludeCartEntryCallback(private val cartFragment: CartFragment) : Callback<String?> {

    /**
     * Includes [cartEntryId] via [CartOperationsRepository.includeCartEntry] with a
     * [CartItemSelectionRequest] built from the ids in [StoreUseCase]; `productoptionId`
     * keeps its default. The result is handled in the [CartViewModel] scope.
     */
    private fun includeCartEntry(cartEntryId: String?) {
        val cartViewModel = cartFragment.getViewModel()
        val holder = cartViewModel.deliveryApi
        // The pair's second element must be the store use case and its first the repository, or
        // these casts throw.
        val storeUseCase = holder.second as StoreUseCase
        val request = CartItemSelectionRequest(
            storeUseCase.getSelectedStoreId(),
            storeUseCase.getSelectedCartId(),
            cartEntryId = cartEntryId
        )
        val repo = holder.first as CartOperationsRepository
        repo.includeCartEntry(request).onEachSuccess { cartViewModel.onIncludeCartEntrySuccess(it) }
            .onEachFailure { cartViewModel.onIncludeCartEntryFailure(it) }.safeLaunchIn(
                cartViewModel.viewModelScope
            )
    }

    /**
     * A null id is passed on unchanged as the request's cartEntryId.
     */
    override fun invoke(p1: String?) = includeCartEntry(p1)

}
