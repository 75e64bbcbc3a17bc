/*
 * Validates the checkout delivery page's person details by sending the DTO to the network source.
 * The validation result is emitted as returned, as the one value of run.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class ValidateCheckoutDeliveryPageInteractor :
    BaseInteractor<ValidateDeliveryEntity, ValidateCheckoutDeliveryPageInteractor.DeliveryPersonRequest>() {

    /**
     * Needs assignment before run is invoked, since an uninitialized lateinit property throws when
     * read.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<ValidateDeliveryEntity>>,
        params: DeliveryPersonRequest
    ) {
        collector.emit(networkSource.validateCheckOutDeliveryPage(params.dto))
    }

    class DeliveryPersonRequest(val dto: DeliveryPersonDto) : Params
}
