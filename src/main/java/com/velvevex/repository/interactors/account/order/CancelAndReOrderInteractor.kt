/*
 * Sends a cancel-and-reorder request and reports its outcome as one emission: run passes the
 * wrapped DTO to networkSource and emits the ApiResult it gets back unchanged.
 */
package com.velvevex.repository.interactors.account.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.sources.NetworkSource
import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector

class CancelAndReOrderInteractor : BaseInteractor<CancelAndReOrderOrReOrderEntity, CancelAndReOrderInteractor.CancelAndReOrderRunInput>() {

    /**
     * Must be set before run is called; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    class CancelAndReOrderRunInput(val dto: CancelAndReOrderOrReOrderDto) : Params

    override suspend fun run(
        collector: FlowCollector<ApiResult<CancelAndReOrderOrReOrderEntity>>,
        params: CancelAndReOrderRunInput
    ) {
        // ReOrderInteractor takes the same DTO type; only this cancelAndReOrder call makes this a
        // cancel-and-reorder.
        collector.emit(networkSource.cancelAndReOrder(params.dto))
    }
}
