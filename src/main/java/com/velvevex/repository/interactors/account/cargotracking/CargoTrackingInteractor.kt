/*
 * Fetches tracking data for one cargo item: run casts the request to a CargoTrackingItem, passes
 * its cargoTracking value to the network source and emits that call's result as the only value.
 */
package com.velvevex.repository.interactors.account.cargotracking

import app.cargo.CargoTrackingItem
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Request
import result.ApiResult
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity

class CargoTrackingInteractor : BaseInteractor<CargoTrackingEntity, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CargoTrackingEntity>>, request: Request) {
        // A Request that is not a CargoTrackingItem throws ClassCastException here, before any
        // network call is made.
        val dtoRequest = request as CargoTrackingItem
        fetchTracking(flow, dtoRequest)
    }

    private suspend fun fetchTracking(flow: FlowCollector<ApiResult<CargoTrackingEntity>>, request: CargoTrackingItem) {
        flow.emit(networkSource.cargoTracking(request.cargoTracking))
    }
}
