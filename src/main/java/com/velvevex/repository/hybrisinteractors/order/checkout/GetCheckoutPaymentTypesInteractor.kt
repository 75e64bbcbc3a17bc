/*
 * Fetches the payment types for one store cart and emits the network source's ApiResult to the
 * collector as it is, without mapping or filtering it.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetCheckoutPaymentTypesInteractor : BaseInteractor<PaymentTypeEntity?, GetCheckoutPaymentTypesInteractor.PaymentTypesRequest>() {

    /**
     * Must be injected before run is called, because reading an unset lateinit property throws.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<PaymentTypeEntity?>>, param: PaymentTypesRequest) {
        flow.emit(networkSource.getCheckoutPaymentTypes(param.storeCartId))
    }

    /**
     * Carries only the cart identifier that the network call needs.
     */
    class PaymentTypesRequest(
        val storeCartId: StoreCartIdDto
    ) : Params
}
