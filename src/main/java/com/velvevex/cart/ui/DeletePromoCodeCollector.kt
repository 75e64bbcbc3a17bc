/*
 * Routes each result of a promo-code deletion back into CartViewModel: a success reloads cart
 * details, ErrorResult goes to handleError, and ErrorResult2 is posted as an event.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

internal class DeletePromoCodeCollector(private val viewModel: CartViewModel): FlowCollector<ApiResult<*>>{
    override suspend fun emit(value: ApiResult<*>) {
        // A result of any other type matches no branch and is dropped.
        when(value){
            is SuccessResult<*> -> viewModel.onCartDetailsLoaded(value.a as CartDetailsEntity,value.b)
            is ErrorResult -> viewModel.handleError(value.a)
            is ErrorResult2<*> -> viewModel.postEvent(value)
        }
    }
}
