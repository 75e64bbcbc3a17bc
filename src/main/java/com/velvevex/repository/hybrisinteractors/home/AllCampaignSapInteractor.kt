/*
 * Fetches every campaign for the given AllCampaignParams from NetworkSource and passes the result
 * on only when it is a Success or Failure.
 */
package com.velvevex.repository.hybrisinteractors.home

import app.campaign.AllCampaignParams
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class AllCampaignSapInteractor : BaseInteractor<Any?, Request>() {
    /**
     * Must be assigned before run is called; otherwise reading it throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<Any?>>,
        request: Request
    ): Unit =
        getAllCampaigns(collector, request as AllCampaignParams)


    private suspend fun getAllCampaigns(
        collector: FlowCollector<ApiResult<Any?>>,
        params: AllCampaignParams
    ) {
        val result = (networkSource.allCampaign(params.allCampaignDto))
        // Any other ApiResult kind is dropped, so the collector can receive nothing for that
        // request.
        if (result is Success || result is Failure)
             collector.emit(result)
    }
}
