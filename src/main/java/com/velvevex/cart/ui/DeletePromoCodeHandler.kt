/*
 * Returns a (storeId, cartId) callback with the promo code already bound; each call launches
 * deletePromoCodeCall in viewModelScope and returns without waiting.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CartViewModel.deletePromoCodeHandler(promoCode: String): (String, String) -> Unit =
    { storeId, cartId -> internalDeletePromoCodeHandler(this, promoCode, storeId, cartId) }

private fun internalDeletePromoCodeHandler(model: CartViewModel,promoCode:String,storeId:String,cartId:String){
    model.viewModelScope.launch {
        model.deletePromoCodeCall(promoCode,storeId,cartId)
    }
}
