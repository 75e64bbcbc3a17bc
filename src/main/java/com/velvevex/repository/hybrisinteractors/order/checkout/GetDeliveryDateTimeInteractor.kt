/*
 * Requests the delivery time for a chosen time slot and emits the outcome only when it is a
 * SuccessResult or an ErrorResult.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.TimeSlotDto
import com.velvevex.repository.model.entities.checkout.DeliveryTimeEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetDeliveryDateTimeInteractor : BaseInteractor<DeliveryTimeEntity?, GetDeliveryDateTimeInteractor.DeliveryDateTimeRequest>() {

    /**
     * Must be injected before run, because reading this lateinit field earlier throws.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    /**
     * Calls the network source once per run. When the result matches neither branch, run returns
     * without emitting, so the collector gets no value from that call.
     */
    override suspend fun run(flow: FlowCollector<ApiResult<DeliveryTimeEntity?>>, param: DeliveryDateTimeRequest) {
        // Only success and error results are forwarded
        when (val result = networkSource.getCheckoutDeliveryTime(param.timeSlot)) {
            is SuccessResult -> {
                flow.emit(result)
            }
            is ErrorResult -> {
                flow.emit(result)
            }
            else -> { }
        }
    }

    class DeliveryDateTimeRequest(
        val timeSlot: TimeSlotDto
    ) : Params
}
