/*
 * Exposes one pickup lookup as a cold flow: each collection casts the holder's service to
 * PickupApiService, calls it once with the request and emits the result, with that work run on the
 * injected dispatcher.
 */
package com.telvonia.v2.pickupoperations.data.repository

import result.ApiResult
import com.velvevex.repository.data.remote
import com.telvonia.v2.pickupoperations.data.source.remote.PickupApiService
import com.telvonia.v2.pickupoperations.data.source.remote.model.request.PointOfServiceRequest
import com.telvonia.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse
import dl.ApiHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PickupRepository(
    private val apiHolder: ApiHolder,
    private val dispatcher: CoroutineDispatcher
) {
    fun fetchPointsOfServiceForStore(request: PointOfServiceRequest): Flow<ApiResult<List<PointOfServiceResponse>>> {
        return flow {
            // The cast throws ClassCastException inside the flow if the holder's service is of
            // another type.
            emit(with(apiHolder.service as PickupApiService) {
                fetchPointOfServicesForStore(request)
            })
        }.remote(true).flowOn(dispatcher)
    }
}
