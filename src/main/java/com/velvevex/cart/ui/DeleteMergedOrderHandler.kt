/*
 * Builds a (storeId, cartId) callback that launches deleteMergedOrderCall in viewModelScope, so
 * the request is cancelled if the view model is cleared.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CartViewModel.deleteMergedOrderHandler(): (String, String) -> Unit =
    { storeId, cartId -> internalDeleteMergedOrderHandler(this, storeId, cartId) }

private fun internalDeleteMergedOrderHandler(model: CartViewModel,storeId:String,cartId: String){
    model.viewModelScope.launch {
        model.deleteMergedOrderCall(storeId,cartId)
    }
}
