/*
 * Sends a chosen delivery time slot for checkout through the network source and passes the
 * resulting delivery page result on unchanged, as the single value run emits.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SetTimeSlotsDto
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class SetCheckoutDeliveryTimeInteractor :
    BaseInteractor<CheckDeliveryPage, SetCheckoutDeliveryTimeInteractor.SetTimeSlotsRequest>() {

    /**
     * Must be assigned before run is called, because reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<CheckDeliveryPage>>, params: SetTimeSlotsRequest) {
        collector.emit(networkSource.setDeliveryTime(params.dto))
    }

    class SetTimeSlotsRequest(val dto: SetTimeSlotsDto) : Params
}
