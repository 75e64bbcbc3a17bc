/*
 * Sends the chosen delivery person to the network source: run emits whatever ApiResult
 * setDeliveryPerson returns for the DeliveryPersonDto in DeliveryPersonParams.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

/**
 * The result type is Any, so callers get no typed payload and can rely only on the ApiResult
 * itself.
 */
class DeliveryPersonInteractor : BaseInteractor<Any, DeliveryPersonInteractor.DeliveryPersonParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<Any>>,
        params: DeliveryPersonParams
    ) {
        collector.emit(networkSource.setDeliveryPerson(params.request))
    }

    class DeliveryPersonParams(val request: DeliveryPersonDto) : Params
}
