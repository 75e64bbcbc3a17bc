/*
 * Routes update-cart results for the alternative-product flow. A success replaces the cart details
 * with the returned entity and message. Error code 607 sets the error flag, other failures go to
 * handleFailure, and ErrorResult2 is posted as an event.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ErrorCode607Result
import app.checkout.state.ErrorResult
import result.ResponseResult
import result.SuccessResult

internal class AlternativeProductCollector(
    private val viewModel: CartViewModel,
) : FlowCollector<ResponseResult> {
    override suspend fun emit(value: ResponseResult) {
        when (value) {
            is ErrorResult -> {
                when (value.failure) {
                    is ErrorCode607Result -> {
                        // Code 607 skips handleFailure and only sets errorLiveData to true.
                        viewModel.errorLiveData.value = true
                    }
                    else -> viewModel.handleFailure(value.failure)
                }
            }
            is SuccessResult<*> -> {
                // A SuccessResult whose data is not a CartDetailsEntity throws a
                // ClassCastException here.
                viewModel.updateCartDetails(value.data as CartDetailsEntity, value.message)
            }
            is ErrorResult2 -> {
                viewModel.postEvent(value)
            }
        }
    }
}
