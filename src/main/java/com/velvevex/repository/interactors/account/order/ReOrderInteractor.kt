/*
 * Sends a reorder request: run passes the wrapped CancelAndReOrderOrReOrderDto to
 * networkSource.reOrder and emits the returned ApiResult as its single value.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector

class ReOrderInteractor : BaseInteractor<CancelAndReOrderOrReOrderEntity, ReOrderInteractor.ReOrderRunInput>() {

    /**
     * Must be assigned before run; otherwise run throws UninitializedPropertyAccessException and
     * emits nothing.
     */
    lateinit var networkSource: NetworkSource

    class ReOrderRunInput(val dto: CancelAndReOrderOrReOrderDto) : Params

    override suspend fun run(
        collector: FlowCollector<ApiResult<CancelAndReOrderOrReOrderEntity>>,
        params: ReOrderRunInput
    ) {
        // If reOrder throws, emit is never reached and the exception propagates out of run.
        collector.emit(networkSource.reOrder(params.dto))
    }

}
