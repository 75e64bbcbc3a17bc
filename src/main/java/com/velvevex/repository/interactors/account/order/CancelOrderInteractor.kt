/*
 * Sends a cancel request for an order: run hands the wrapped BrivaRelOrderDto to
 * networkSource.cancelOrder and emits the returned ApiResult as its only value.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector

class CancelOrderInteractor: BaseInteractor<BrivaRelOrderEntity, CancelOrderInteractor.CancelOrderRunInput>() {

    /**
     * If this is never assigned, the first run throws UninitializedPropertyAccessException before
     * anything is emitted.
     */
    lateinit var networkSource: NetworkSource

    class CancelOrderRunInput(val dto: BrivaRelOrderDto): Params

    override suspend fun run(
        collector: FlowCollector<ApiResult<BrivaRelOrderEntity>>,
        params: CancelOrderRunInput
    ) {
        collector.emit(networkSource.cancelOrder(params.dto))
    }
}
