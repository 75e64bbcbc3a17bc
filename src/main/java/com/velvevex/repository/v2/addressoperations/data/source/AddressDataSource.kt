/*
 * Declares the remote contract for looking up location info from a geographic address; its one
 * call matches AddressApiService.fetchLocationByGeoAddress and returns the raw Retrofit Response
 * around a BaseApiResponse.
 */
package com.velvevex.repository.v2.addressoperations.data.source

import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.LocationAddressRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import retrofit2.Response
import retrofit2.http.Body

sealed interface AddressDataSource {

    interface Remote {

        suspend fun fetchLocationByGeoAddress(@Body locationAddressRequest: LocationAddressRequest): Response<BaseApiResponse<LocationInfoResponse>>
    }
}
