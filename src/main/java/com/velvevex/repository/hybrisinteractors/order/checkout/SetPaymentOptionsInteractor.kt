/*
 * Submits payment option choices for checkout. Run forwards the wrapped DTO to the network source
 * and emits whatever result comes back as its only value.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class SetPaymentOptionsInteractor :
    BaseInteractor<SetPaymentOptionEntity, SetPaymentOptionsInteractor.SetPaymentOptionsRequest>() {

    /**
     * Assigned from outside before run; an unset lateinit property throws on first access.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<SetPaymentOptionEntity>>,
        params: SetPaymentOptionsRequest
    ) {
        collector.emit(networkSource.setPaymentOptions(dto = params.dto))
    }

    class SetPaymentOptionsRequest(val dto: SetPaymentOptionsDto) : Params
}
