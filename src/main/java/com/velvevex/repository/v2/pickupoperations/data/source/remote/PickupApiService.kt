/*
 * Declares the Retrofit endpoints for pickup points, one per request model. Each suspend call
 * posts its model as the body and returns the whole Response, so the status and error body stay
 * readable. Transport failures still throw.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMagazaRequest
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMarketRequest
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServicesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PickupApiService {

    /**
     * The answer holds a single PointOfServicesResponse.
     */
    @POST("common/v1/posForMarket")
    suspend fun fetchPointOfServicesForMarket(
        @Body pointOfServicesForMarketRequest: PointOfServicesForMarketRequest
    ): Response<BaseApiResponse<PointOfServicesResponse>>

    /**
     * The answer holds a list of PointOfServiceResponse.
     */
    @POST("pdp/v1/posForStore")
    suspend fun fetchPointOfServicesForStore(
        @Body pointOfServicesForMagazaRequest: PointOfServicesForMagazaRequest
    ): Response<BaseApiResponse<List<PointOfServiceResponse>>>
}
