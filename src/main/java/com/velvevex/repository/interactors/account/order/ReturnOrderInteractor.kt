/*
 * Sends a return request for an order: run passes the wrapped BrivaRelOrderDto to
 * networkSource.returnOrder and emits the ApiResult it gets back, once per call.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector

class ReturnOrderInteractor: BaseInteractor<BrivaRelOrderEntity, ReturnOrderInteractor.ReturnOrderRunInput>() {

    /**
     * Must be assigned before run; an unset value throws UninitializedPropertyAccessException on
     * first use.
     */
    lateinit var networkSource: NetworkSource

    /**
     * Shares BrivaRelOrderDto with cancel and change; only the returnOrder call below picks
     * this operation.
     */
    class ReturnOrderRunInput(val dto: BrivaRelOrderDto): Params

    override suspend fun run(
        collector: FlowCollector<ApiResult<BrivaRelOrderEntity>>,
        params: ReturnOrderRunInput
    ) {
        // The network call completes before emit, so the collector receives nothing until a result
        // exists.
        collector.emit(networkSource.returnOrder(params.dto))
    }
}
