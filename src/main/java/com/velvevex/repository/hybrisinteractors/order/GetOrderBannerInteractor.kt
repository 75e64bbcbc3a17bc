package com.velvevex.repository.hybrisinteractors.order

import app.checkout.state.Request
import app.checkout.state.Result2
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import order.request.OrderBannerRequest

class GetOrderBannerInteractor: BaseInteractor() {

    lateinit var networkSource: NetworkSource

    /**
     * Throws ClassCastException if the request is not an OrderBannerRequest.
     */
    override suspend fun run(flow: FlowCollector<Result2>, request: Request) =
        runRequest(flow, request as OrderBannerRequest)

    private suspend fun runRequest(flow: FlowCollector<Result2>, request: OrderBannerRequest) {
        val response = networkSource.getOrderBanner(request.storeIdDto)

        // The network result is emitted as is, so failures reach the collector too.
        flow.emit(response)
    }

}
