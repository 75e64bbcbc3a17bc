/*
 * Function object that applies a fixed coupon code: it builds a PromoCodeDto from the code plus
 * the store and cart ids it is invoked with, then calls applyPromoCode.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.model.dto.PromoCodeDto

internal class ApplyCouponLambda(
    private val viewModel: CartViewModel,
    private val couponCode: String
) : (String, String) -> Unit {
    override fun invoke(storeId: String, cartId: String) {
        viewModel.applyPromoCode(
                    PromoCodeDto(
                        promoCode = couponCode,
                        storeId = storeId,
                        cartId = cartId
                    )
        )
    }
}
