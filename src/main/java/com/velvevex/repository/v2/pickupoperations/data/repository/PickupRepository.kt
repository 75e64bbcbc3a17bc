/*
 * Builds cold flows that ask the remote pickup API for points of service, by district code for
 * markets or by product for stores. Each method wraps one POST in a flow, hands it to
 * LocalFirstOfflineRepositoryResource.remoteFlow to get a Flow of Result, and runs that upstream
 * work on the injected dispatcher. Nothing is sent until a returned flow is collected.
 */
package com.velvevex.repository.v2.pickupoperations.data.repository

import apiservice.ApiServiceHolder
import app.checkout.state.Result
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
 * The service is made from the holder's Retrofit on every call, when a returned flow is collected.
 */
class PickupRepository(
    private val apiServiceProvider: ApiServiceHolder,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Each collection sends a new POST with the same request. flowOn moves only the upstream work,
     * so the collector keeps its own context.
     */
    fun fetchPointsOfServiceForMarket(
        request: PointOfServicesForMarketRequest
    ): Flow<Result> =
        LocalFirstOfflineRepositoryResource
            .remoteFlow(
                remoteResponse = flow {
                    // The Retrofit Response is emitted unchanged, so a non-2xx status arrives as a
                    // Response and does not throw.
                    emit(
                        apiServiceProvider.getApiService<PickupApiService>()
                            .fetchPointOfServicesForMarket(request)
                    )
                }
            )
            .flowOn(ioDispatcher)

    /**
     * Same flow shape as the market fetch, but it sends the product-keyed request and the answer
     * carries a list of points.
     */
    fun fetchPointsOfServiceForStore(
        request: PointOfServicesForMagazaRequest
    ): Flow<Result> =
        LocalFirstOfflineRepositoryResource
            .remoteFlow(
                remoteResponse = flow {
                    emit(
                        apiServiceProvider.getApiService<PickupApiService>()
                            .fetchPointOfServicesForStore(request)
                    )
                }
            )
            .flowOn(ioDispatcher)
}
