/*
 * Binds a view model and a promo code into a (storeId, cartId) callback.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ApplyPromoCodeLauncher(
    private val model: CartViewModel,
    private val promoCode: String,
) : (String, String) -> Unit {
    override fun invoke(storeId: String, cartId: String) {
        // Returns immediately, because each call starts a separate coroutine in viewModelScope.
        model.viewModelScope.launch {
            applyPromoCodeWork(model, promoCode, storeId, cartId)
        }
    }
}
