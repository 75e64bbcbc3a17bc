package com.velvevex.repository.v2.addressoperations.data.repository

import com.velvevex.repository.data.localFirst
import com.velvevex.repository.v2.addressoperations.data.source.remote.AddressApiService
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.AddressLocationRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.LocationAddressRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiServiceHolder

class AddressRepository(
    private val apiHolder: ApiServiceHolder<AddressApiService>,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun fetchLocations(addressLocationRequest: AddressLocationRequest): Flow<AppResult<BaseResponse<MutableList<Datum>>?>> {
        // The request runs only when the flow is collected, and flowOn moves it and the localFirst
        // step onto ioDispatcher.
        return flow {
            emit(apiHolder.api.fetchLocations(addressLocationRequest))
        }.localFirst<BaseResponse<MutableList<Datum>>, Unit>().flowOn(ioDispatcher)
    }

    fun fetchLocationByGeoAddress(locationAddressRequest: LocationAddressRequest): Flow<AppResult<AddressResponse?>> {
        return flow {
            // Unlike fetchLocations, which takes the localFirst default, this call passes false
            // explicitly.
            emit(apiHolder.api.fetchLocationByGeoAddress(locationAddressRequest))
        }.localFirst<AddressResponse, Unit>(false).flowOn(ioDispatcher)
    }
}
