/*
 * Retrofit service with two POST endpoints, each sending a JSON request body and returning the raw
 * Response, so callers check the HTTP status and unwrap BaseApiResponse themselves.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.AddressLocationRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.LocationAddressRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AddressApiService {

    /**
     * Relative path, resolved against the Retrofit base URL; the body is an AddressLocationRequest
     * and the payload a LocationsResponse.
     */
    @POST("common/v1/locations")
    suspend fun fetchLocations(@Body addressLocationRequest: AddressLocationRequest): Response<BaseApiResponse<LocationsResponse>>

    /**
     * Sends optional city, town and district names plus storeId and gets back a single
     * LocationInfoResponse.
     */
    @POST("common/v1/geoLocations")
    suspend fun fetchLocationByGeoAddress(@Body locationAddressRequest: LocationAddressRequest): Response<BaseApiResponse<LocationInfoResponse>>
}
