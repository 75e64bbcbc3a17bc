/*
 * Gets a refund balance by calling the network source's getChequeBalance with the request's DTO
 * and emits that one ApiResult to the collector without changes.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.entities.checkout.RefundBalanceEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetRefundBalanceInteractor : BaseInteractor<RefundBalanceEntity?, GetRefundBalanceInteractor.RefundBalanceRequest>() {

    /**
     * Must be injected before run is called, because an unset lateinit field throws on access.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<RefundBalanceEntity?>>, param: RefundBalanceRequest) {
        flow.emit(networkSource.getChequeBalance(param.refundBalance))
    }

    class RefundBalanceRequest(
        val refundBalance: GetRefundBalanceDto
    ) : Params
}
