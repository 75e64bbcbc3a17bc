/*
 * Routes each cart result emitted by a flow to the cart view model. Success passes its data and
 * message, one error type passes its throwable, and the other error type is posted as an event.
 */
package com.velvevex.cart.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.interactors.base.ErrorResult2

class ShoppingBagStateCollector<T>(
    private val model: CartViewModel
) : FlowCollector<ApiResult<CartDetailsEntity?>> {

    override suspend fun emit(value: ApiResult<CartDetailsEntity?>) {
        // Any result matching none of these branches is ignored.
        when (value) {
            is SuccessResult -> model.onSuccess(value.data, value.message)
            is ErrorResult -> model.onError(value.throwable)
            is ErrorResult2 -> {
                CartViewModel.postEvent(model, value)
            }
        }
    }
}
