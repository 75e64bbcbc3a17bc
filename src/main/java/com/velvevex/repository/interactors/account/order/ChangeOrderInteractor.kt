/*
 * Sends an order-change request: run passes the wrapped DTO to networkSource.changeOrder and emits
 * its ApiResult once, with no mapping here.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector

class ChangeOrderInteractor: BaseInteractor<BrivaRelOrderEntity, ChangeOrderInteractor.ChangeOrderRunInput>() {

    lateinit var networkSource: NetworkSource

    /**
     * Carries the same DTO type as the cancel and return inputs; the changeOrder call in run is
     * what makes this a change.
     */
    class ChangeOrderRunInput(val dto: BrivaRelOrderDto): Params

    override suspend fun run(
        collector: FlowCollector<ApiResult<BrivaRelOrderEntity>>,
        params: ChangeOrderRunInput
    ) {
        collector.emit(networkSource.changeOrder(params.dto))
    }
}
