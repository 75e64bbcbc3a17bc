/*
 * Changes the delivery mode by passing the DeliveryModeDto from Params straight to the network
 * source and emitting the result it returns, with no store lookup and no filtering by result type.
 */
package com.velvevex.repository.interactors.common

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.sources.NetworkSource
import common.Params as InteractorParams
import result.ApiResult as Result
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class DeliveryModeInteractor @Inject constructor() :
    BaseInteractor<Any, DeliveryModeInteractor.Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<Result<Any>>,
        param: Params
    ) {
        val result = networkSource.changeDeliveryMode(param.deliveryModeDto)

        // The result is emitted whatever its type, as the single value of run.
        return collector.emit(result)
    }

    data class Params(val deliveryModeDto: DeliveryModeDto) : InteractorParams
}
