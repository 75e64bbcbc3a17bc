package com.velvevex.repository.v2.pickupoperations.data.repository

import app.core.ObjectHolder
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.v2.pickupoperations.data.source.remote.PickupApiService
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMagazaRequest
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMarketRequest
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServicesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * The service is read from ObjectHolder on every call, so its payload must be a PickupApiService
 * by the time a returned flow is collected.
 */
class PickupRepository(
    private val apiServiceProvider: ObjectHolder,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun fetchPointsOfServiceForMarket(
        request: PointOfServicesForMarketRequest
    ): Flow<Response<BaseApiResponse<PointOfServicesResponse>>> =
        LocalFirstOfflineRepositoryResource
            .remoteFlow(
                remoteResponse = flow {
                    // The cast and the POST run only when the flow is collected. Each collection
                    // sends a new request, and flowOn moves this work onto ioDispatcher.
                    emit(
                        (apiServiceProvider.payload as PickupApiService)
                            .fetchPointOfServicesForMarket(request)
                    )
                }
            )
            .flowOn(ioDispatcher)

    /**
     * Same shape as the market call, but the body carries a list of points of service.
     */
    fun fetchPointsOfServiceForStore(
        request: PointOfServicesForMagazaRequest
    ): Flow<Response<BaseApiResponse<List<PointOfServiceResponse>>>> =
        LocalFirstOfflineRepositoryResource
            .remoteFlow(
                remoteResponse = flow {
                    emit(
                        (apiServiceProvider.payload as PickupApiService)
                            .fetchPointOfServicesForStore(request)
                    )
                }
            )
            .flowOn(ioDispatcher)
}
