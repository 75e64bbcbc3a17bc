package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class CartValidateCollector(val cartViewModel: CartViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (value) {
            is SuccessResult<*> -> {
                // The cast allows a null payload, so a success with no entity still publishes null
                // to validateCartLiveData.
                val validateCartEntity = value.data as ValidateCartEntity?
                cartViewModel.postMessage(value.message as? BaseResponseMessage)
                // Read before publishing: the cart's observer clears the pending flag as it opens checkout.
                val checkoutPending = cartViewModel.checkoutPending
                cartViewModel.isHidden.value = validateCartEntity
                with(cartViewModel) {
                    // The delivery-page redirect check wins: when it holds, the checkout cart is
                    // cleared and no refresh happens, whatever the pending-checkout state.
                    if (sharedValues.isRedirectFromDeliveryPageToCartFragment) {
                        clearCheckoutCart()
                    } else if (!checkoutPending || validateCartEntity != null) {
                        // Refresh unless a pending checkout got no validation result back
                        refreshWithProgress()
                    }
                }
            }
            is ErrorResult -> cartViewModel.postError(value.error)
            // InteractorResult is ErrorResult2, which holds InteractorFailure.
            is ErrorResult2 -> cartViewModel.interactorResultLiveData.value = value
        }
    }
}
