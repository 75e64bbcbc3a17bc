/*
 * Gets checkout cargo data for a cart: run sends the StoreCartIdDto from GetCargoParams to the
 * network source and emits the one ApiResult it returns.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.CargoEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetCargoInteractor : BaseInteractor<CargoEntity, GetCargoInteractor.GetCargoParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<CargoEntity>>, params: GetCargoParams) {
        collector.emit(networkSource.getCheckoutCargo(params.request))
    }

    /**
     * Uses the same StoreCartIdDto type as the delivery page and agreement text interactors, so
     * one request object can feed each of these calls.
     */
    class GetCargoParams(val request: StoreCartIdDto) : Params
}
