/*
 * Holds one promo code; when called, it casts its arguments to store and cart ids and launches a
 * promotion or coupon call.
 */
package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CartPromoCodeAction(val viewModel: CartViewModel, val promoCode: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val storeId = p1 as String
        val cartId = p2 as String
        // kind 0 applies the code as a promotion, 1 deletes it, and any other value applies it as
        // a coupon.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.cartPromotionUseCase.applyPromoCode(promoCode, storeId, cartId) }
            1 -> viewModel.viewModelScope.launch { viewModel.cartPromotionUseCase.deletePromoCode(promoCode, storeId, cartId) }
            else -> viewModel.viewModelScope.launch { viewModel.cartCouponUseCase.applyCoupon(promoCode, storeId, cartId) }
        }
        return Unit
    }
}
