package com.velvevex.cart.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.interactors.cart.ApplyPromoCodeInteractor
import com.velvevex.repository.model.dto.PromoCodeDto
import kotlinx.coroutines.launch

/**
 * The coupon code is fixed at construction. Store and cart ids arrive per invocation and pass
 * unchanged into the promo code request.
 */
internal class ApplyCouponLambda(
    private val viewModel: CartViewModel,
    private val couponCode: String
) : (String, String) -> Unit {
    override fun invoke(storeId: String, cartId: String) {
        viewModel.viewModelScope.launch {
            viewModel.applyPromoCodeInteractor.execute(
                ApplyPromoCodeInteractor.ApplyPromoCodeParams(
                    PromoCodeDto(
                        promocode = couponCode,
                        storeId = storeId,
                        cartId = cartId
                    )
                )
            ).collect(ApplyCouponCollector(viewModel))
        }
    }
}
