/*
 * A callback that casts its two arguments to store and cart ids and launches a cart call.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CartOrderAction(val viewModel: CartViewModel, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val storeId = p1 as String
        val cartId = p2 as String
        when (kind) {
            // kind 0 deletes the merged order; every other kind adds a shopping bag.
            0 -> viewModel.viewModelScope.launch { viewModel.cartMergeUseCase.deleteMergedOrder(storeId, cartId) }
            else -> viewModel.viewModelScope.launch { viewModel.cartItemsUseCase.addShoppingBag(storeId, cartId) }
        }
        return Unit
    }
}
