/*
 * Routes each cart result to the view model's postResult, postError or errorHybrisForCart,
 * depending on the result type.
 */
package com.velvevex.cart.ui

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.BaseResponseMessage

internal class DeleteMergedOrderCollector<T>(private val model: CartViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val apiResult = value as ApiResult<CartDetailsEntity>
        when (apiResult) {
            is SuccessResult -> {
                // A message that is not a BaseResponseMessage is passed as null instead of
                // failing.
                model.postResult(apiResult.data, apiResult.message as? BaseResponseMessage)
            }
            is ErrorResult -> {
                model.postError(apiResult.reason)
            }
            is ErrorResult2 -> {
                // The whole ErrorResult2 is passed on, with the type argument fixed to Any?.
                model.errorHybrisForCart<Any?>(apiResult)
            }
        }
    }
}
