/*
 * Fetches order details for the currently selected store. Before the network call, the request's
 * storeId is overwritten with the selected store's id, so any id the caller set is replaced.
 */
package com.velvevex.repository.hybrisinteractors.order

import com.velvevex.repository.model.hybrisdto.OrderDetailDto
import result.ApiResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class GetOrderDetailInteractor: BaseInteractor<Any?, OrderDetailDto>() {

    lateinit var networkSource: NetworkSource
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(flow: FlowCollector<ApiResult<Any?>>, request: OrderDetailDto) =
        runRequest(flow, request)

    private suspend fun runRequest(flow: FlowCollector<ApiResult<Any?>>, request: OrderDetailDto) {
        // With no selected store, the method returns before the network call and emits nothing, so
        // collectors receive no result for this request.
        val safeStoreId = storeInfoWrapper.getSelectedStoreId() ?: return

        request.storeId = safeStoreId
        val result = networkSource.getOrderDetails(request)
        // Successes and failures are both emitted to the collector.
        flow.emit(result)
    }

}
