/*
 * Retrieves checkout payment method data: run passes the PaymentMethodDto from
 * GetCheckoutPaymentMethodParams to the network source and emits the resulting ApiResult of
 * PaymentMethodEntity to the collector, once per run.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetCheckoutPaymentMethodInteractor :
    BaseInteractor<PaymentMethodEntity, GetCheckoutPaymentMethodInteractor.GetCheckoutPaymentMethodParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentMethodEntity>>, params: GetCheckoutPaymentMethodParams) {
        // The call suspends, so nothing is emitted until it returns; if it throws, run ends with
        // no emission.
        collector.emit(networkSource.getCheckoutPaymentMethod(params.request))
    }

    class GetCheckoutPaymentMethodParams(val request: PaymentMethodDto) : Params
}
