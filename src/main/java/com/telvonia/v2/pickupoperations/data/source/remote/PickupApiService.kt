package com.telvonia.v2.pickupoperations.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.telvonia.v2.pickupoperations.data.source.remote.model.request.PointOfServiceRequest
import com.telvonia.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interface defining API endpoints for pickup-related operations.
 */
interface PickupApiService {

    /**
     * Fetches a list of point of services for a specific store.
     * @param pointOfServiceRequest The request object containing the necessary data for the API call.
     * @return A [Response] containing a [BaseApiResponse] wrapping a list of [PointOfServiceResponse].
     */
    @POST("pdp/v1/posForStore")
    suspend fun fetchPointOfServicesForStore(
        @Body pointOfServiceRequest: PointOfServiceRequest,
    ): Response<BaseApiResponse<List<PointOfServiceResponse>>>
}
