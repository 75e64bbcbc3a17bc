/*
 * Merges an order over the network: run sends the request's MergeOrderDto through networkSource
 * and emits the returned result to the collector.
 */
package com.velvevex.repository.interactors.cart

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.MergeOrderDto
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.sources.NetworkSource

class MergeOrderInteractor :BaseInteractor<MergeOrderEntity, MergeOrderInteractor.MergeOrderRequest>() {

    /**
     * This is lateinit, so it must be assigned before run is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(
        collector: FlowCollector<ApiResult<MergeOrderEntity>>,
        request: MergeOrderRequest
    ) {
        // Only SuccessResult and ErrorResult are forwarded; a response of any other type emits
        // nothing.
        when (val response = networkSource.mergeOrder(request.mergeOrder)) {
            is SuccessResult -> collector.emit(response)
            is ErrorResult -> collector.emit(response)
        }
    }

    class MergeOrderRequest(val mergeOrder: MergeOrderDto) : Params

}
