/*
 * Fetches a campaign's details for the selected store. The request must be a StringValue, and its
 * value is paired with the store id in a CampaignDetailDto that is sent to fetchBankCampaign.
 */
package com.velvevex.repository.interactors.home

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CampaignDetailDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import app.market.model.StringValue
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class CampaignDetailInteractor : BaseInteractor<Any?, Request>() {
    internal lateinit var networkSource: NetworkSource
    internal lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) =
        doRun(collector, request as StringValue)

    suspend fun doRun(collector: FlowCollector<ApiResult<Any?>>, params: StringValue) {
        // Without a selected store, the method returns before any network call, so the collector
        // receives nothing.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return
        val dto = CampaignDetailDto(storeId, params.value)
        val result = networkSource.fetchBankCampaign(dto)
        // Only Success or Failure results reach the collector.
        when (result) {
            is Success, is Failure -> collector.emit(result)
        }
    }
}
