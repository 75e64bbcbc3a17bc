/*
 * Sets the chosen cargo option for checkout through the network source and emits the returned
 * delivery page result to the collector as is, success or failure.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.hybrisdto.SetCargoDto
import com.velvevex.repository.sources.NetworkSource

class SetCheckoutCargoInteractor : BaseInteractor<CheckDeliveryPage, SetCheckoutCargoInteractor.SetCheckoutCargoRequest>() {
    /**
     * Must be assigned before run, because an unset lateinit property throws on access.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CheckDeliveryPage>>, params: SetCheckoutCargoRequest) {
        val response = networkSource.setCargo(params.dto)

        flow.emit(response)
    }

    class SetCheckoutCargoRequest(val dto: SetCargoDto) : Params
}
