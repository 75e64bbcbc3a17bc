/*
 * Applies select-all or deselect-all to the current cart. The boolean picks between the
 * repository's include-all and exclude-all calls, each given a request holding the selected store
 * and cart ids. The repository and store use case come from the view model's deliveryApi pair.
 * Either result flow feeds the same view-model success and failure handlers.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.CartAllItemSelectionRequest
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.store.StoreUseCase
import functional.Callback

class IncludeOrExcludeAllCallback(private val cartFragment: CartFragment) : Callback<Boolean> {

    /**
     * Select-all / deselect-all: [isAll] = `true` calls
     * [CartOperationsRepository.includeAllEntries], `false` calls
     * [CartOperationsRepository.excludeAllEntries], both with a
     * [CartAllItemSelectionRequest] built from the ids in [StoreUseCase]. The result
     * is handled in the [CartViewModel] scope.
     */
    private fun includeOrExcludeAllEntries(isAll: Boolean) {
        val cartViewModel = cartFragment.getViewModel()
        val holder = cartViewModel.deliveryApi
        // The pair's first element must be the repository and the second the store use case, or
        // these casts throw.
        val repository = holder.first as CartOperationsRepository
        val store = holder.second as StoreUseCase
        // Both branches build identical requests and differ only in the repository method called.
        // The store and cart ids are read fresh on every invocation.
        val flow = when {
            isAll -> repository.includeAllEntries(
                CartAllItemSelectionRequest(
                    store.getSelectedStoreId(), store.getSelectedCartId()
                )
            )

            else -> repository.excludeAllEntries(
                CartAllItemSelectionRequest(
                    store.getSelectedStoreId(), store.getSelectedCartId()
                )
            )
        }
        flow.onEachSuccess { cartViewModel.onIncludeOrExcludeSuccess(it) }
            .onEachFailure { cartViewModel.onIncludeOrExcludeFailure(it) }.safeLaunchIn(
                cartViewModel.viewModelScope
            )
    }

    override fun invoke(p0: Boolean) = includeOrExcludeAllEntries(p0)

}
