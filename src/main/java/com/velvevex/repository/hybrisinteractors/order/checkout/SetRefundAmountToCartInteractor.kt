/*
 * Applies a refund amount to the cart. Run passes the request DTO to the network source's
 * setChequeAmountToCart call and emits its summary-list result untouched, so success and failure
 * reach the collector alike.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class SetRefundAmountToCartInteractor :
    BaseInteractor<GiftCardOrChequeSummaryList, SetRefundAmountToCartInteractor.RefundAmountRequest>() {

    /**
     * Must be assigned before run; otherwise the lateinit read throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<GiftCardOrChequeSummaryList>>,
        params: RefundAmountRequest
    ) {
        collector.emit(networkSource.setChequeAmountToCart(params.dto))
    }

    class RefundAmountRequest(val dto: RefundAmountDto) : Params
}
