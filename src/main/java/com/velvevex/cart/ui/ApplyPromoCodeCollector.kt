/*
 * Handles promo-code results the same way as coupon results. A success stores the returned cart
 * details and message, failures go to handleFailure, and ErrorResult2 is posted as an event.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.ResponseResult
import result.SuccessResult

internal class ApplyPromoCodeCollector(
    private val viewModel: CartViewModel
) : FlowCollector<ResponseResult> {
    override suspend fun emit(value: ResponseResult) {
        when (value) {
            is ErrorResult -> {
                viewModel.handleFailure(value.failure)
            }
            is SuccessResult<*> -> {
                // Casting data to CartDetailsEntity throws if the success carries a different
                // payload.
                viewModel.updateCartDetails(value.data as CartDetailsEntity, value.message)
                // progressLiveData is set to true after the update, not before it.
                viewModel.progressLiveData.value = true
            }
            is ErrorResult2 -> {
                viewModel.postEvent(value)
            }
        }
    }
}
