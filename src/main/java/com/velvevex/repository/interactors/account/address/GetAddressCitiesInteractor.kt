/*
 * Fetches the address cities for a location DTO from the network source and passes them to the
 * flow collector.
 */
package com.velvevex.repository.interactors.account.address

import result.ApiResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.LocationDto
import com.velvevex.repository.model.entities.account.address.CitiesLocation
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetAddressCitiesInteractor : BaseInteractor<CitiesLocation, GetAddressCitiesInteractor.GetAddressCitiesParams>(){
    @Inject
    lateinit var networkSource: NetworkSource

    class GetAddressCitiesParams(val dto: LocationDto) : Params

    override suspend fun run(flow: FlowCollector<ApiResult<CitiesLocation>>, params: GetAddressCitiesParams) {
        val apiResultCitiesLocation = networkSource.getAddressCities(params.dto)

        // Only successful results are emitted
        if(apiResultCitiesLocation !is SuccessResult){
            // Returning without emitting leaves collectors with an empty flow instead of an error
            // result, so they cannot tell a failed request from a missing response.
            return
        }

        flow.emit(apiResultCitiesLocation)
    }
}
