/*
 * Applies cart fetch results to CartViewModel: a success loads cart details, error code 608 calls
 * cartStateHolder, other errors go to handleError, and ErrorResult2 is posted as an event.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.ErrorCode608Result
import app.checkout.state.ErrorResult
import result.SuccessResult

class RefreshWithProgressShowViewCollector(private val viewModel: CartViewModel): FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        // The nested when inspects the wrapped error, so only ErrorCode608Result skips
        // handleError.
        when(value){
            is SuccessResult<*> -> viewModel.onCartDetailsLoaded(value.a as CartDetailsEntity,value.b)
            is ErrorResult -> when(val error = value.a){
                is ErrorCode608Result -> viewModel.cartStateHolder.call()
                else -> viewModel.handleError(error)
            }
            is ErrorResult2<*> -> viewModel.postEvent(value)
        }
    }

}
