/*
 * Exposes address lookups as cold flows. Each call builds a flow that, when collected, gets the
 * AddressApiService from the holder, makes one request and emits its response. asResource maps
 * that response into Result, and flowOn runs the request on ioDispatcher.
 */
package com.velvevex.repository.v2.addressoperations.data.repository

import app.checkout.state.Result
import com.velvevex.repository.data.asResource
import com.velvevex.repository.v2.addressoperations.data.source.remote.AddressApiService
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.AddressLocationRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.LocationAddressRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import apiservice.ApiServiceHolder

class AddressRepository(
    private val apiHolder: ApiServiceHolder,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun fetchLocations(addressLocationRequest: AddressLocationRequest): Flow<Result> {
        return flow {
            // The service is looked up inside the flow block, so the lookup repeats on every
            // collection and runs on ioDispatcher.
            emit(apiHolder.getApiService<AddressApiService>().fetchLocations(addressLocationRequest))
        }.asResource().flowOn(ioDispatcher)
    }

    fun fetchLocationByGeoAddress(locationAddressRequest: LocationAddressRequest): Flow<Result> {
        return flow {
            // Identical to fetchLocations except that it passes false to asResource.
            emit(apiHolder.getApiService<AddressApiService>().fetchLocationByGeoAddress(locationAddressRequest))
        }.asResource(false).flowOn(ioDispatcher)
    }
}
