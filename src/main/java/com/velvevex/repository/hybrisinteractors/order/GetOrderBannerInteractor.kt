/*
 * Fetches a store's order banner from the network source and emits the result to the flow
 * collector unchanged. fetchBannerText drives that request through execute and forwards the banner
 * content only when the result is a SuccessResult; any other result reaches no callback.
 */
package com.velvevex.repository.hybrisinteractors.order

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.model.dto.StoreIdDto
import result.ApiResult
import result.SuccessResult
import com.velvevex.repository.model.entities.account.order.orderbanner.OrderBannerEntity

class GetOrderBannerInteractor: BaseInteractor<Any?, StoreIdDto>() {

    /**
     * This must be assigned before run is reached, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<Any?>>, request: StoreIdDto) =
        runRequest(flow, request)

    private suspend fun runRequest(flow: FlowCollector<ApiResult<Any?>>, request: StoreIdDto) {
        val response = networkSource.getOrderBanner(request)

        flow.emit(response)
    }

    /** Hands [show] the store's order banner text from a successful answer (the list's and the detail's banner). */
    suspend fun fetchBannerText(storeId: String, show: (String?) -> Unit) =
        execute(StoreIdDto(storeId)).collect { result ->
            if (result is SuccessResult) show((result.data as OrderBannerEntity?)?.pageComponent?.content)
        }
}
