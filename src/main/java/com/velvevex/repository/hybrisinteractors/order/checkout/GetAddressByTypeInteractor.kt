/*
 * Fetches addresses of one type: run derives the request's filter type from the shared store's
 * market selection and the caller's flag, stores it in the request, then emits the network
 * source's ApiResult.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.hybrisdto.GetAddressByTypeDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetAddressByTypeInteractor :
    BaseInteractor<AccountAddressEntity, GetAddressByTypeInteractor.GetAddressByTypeParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(
        collector: FlowCollector<ApiResult<AccountAddressEntity>>,
        params: GetAddressByTypeParams
    ) {
        val request = params.request
        // The filter type depends on whether a market store is selected
        request.filterType = when {
            // With a market selected, a true flag gives storebase and a false flag gives
            // allmarket; with no market selected the flag is ignored and all is used.
            storeInfoWrapper.isMarketSelected && params.marketSelected -> "storebase"
            storeInfoWrapper.isMarketSelected -> "allmarket"
            else -> "all"
        }
        collector.emit(networkSource.getAddressByType(params.request))
    }

    class GetAddressByTypeParams(val request: GetAddressByTypeDto, val marketSelected: Boolean) : Params
}
