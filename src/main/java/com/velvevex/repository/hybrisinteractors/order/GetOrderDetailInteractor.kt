package com.velvevex.repository.hybrisinteractors.order

import app.checkout.state.Request
import app.checkout.state.Result2
import app.checkout.state.Success
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import order.request.OrderDetailRequest

class GetOrderDetailInteractor: BaseInteractor() {

    lateinit var networkSource: NetworkSource
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(flow: FlowCollector<Result2>, request: Request) =
        runRequest(flow, request as OrderDetailRequest)

    private suspend fun runRequest(flow: FlowCollector<Result2>, request: OrderDetailRequest) {
        // With no selected store, no request is sent and nothing is emitted.
        val safeStoreId = storeInfoWrapper.getSelectedStoreId() ?: return

        // The store id is written into the caller's DTO, so the request object itself is changed.
        request.orderDetailDto.storeId = safeStoreId
        val result = networkSource.getOrderDetails(request.orderDetailDto)
        // Only successes are emitted; a failed call leaves the flow empty.
        if (result is Success) {
            flow.emit(result)
        }
    }

}
