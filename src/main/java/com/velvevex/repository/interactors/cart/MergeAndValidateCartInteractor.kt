/*
 * Runs one of two network calls, merging an order or validating a cart, and passes the result to
 * the collector unchanged whether it succeeded or failed. The constructor's mode fixes which call
 * every run on an instance makes, and the request must be the matching action type.
 */
package com.velvevex.repository.interactors.cart

import action.MergeOrderAction
import action.ValidateCartAction
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class MergeAndValidateCartInteractor(
    private val mode: Int
) : BaseInteractor<Any?, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) {
        when (mode) {
            // Mode 0 merges the order, any other mode validates the cart.
            0 -> mergeOrder(collector, request as MergeOrderAction)
            else -> validateCart(collector, request as ValidateCartAction)
        }
    }

    private suspend fun mergeOrder(collector: FlowCollector<ApiResult<Any?>>, action: MergeOrderAction) {
        val result = networkSource.mergeOrder(action.dto)
        when (result) {
            is Success -> {
                collector.emit(result)
            }
            is Failure -> {
                collector.emit(result)
            }
        }
    }

    private suspend fun validateCart(collector: FlowCollector<ApiResult<Any?>>, action: ValidateCartAction) {
        val result = networkSource.validateCart(action.dto)
        when (result) {
            is Success -> {
                collector.emit(result)
            }
            is Failure -> {
                collector.emit(result)
            }
        }
    }
}
