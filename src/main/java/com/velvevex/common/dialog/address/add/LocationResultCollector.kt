/*
 * Receives location lookup results and fills the view model's city, town or district lists, chosen
 * by the request type fixed when the collector is built. A success casts its data to
 * CitiesLocation, replaces the stored locations for that level and publishes their names for
 * display. Errors and failures go to the model's handlers.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.address.CitiesLocation
import com.velvevex.repository.model.enums.AddressRequestType
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class LocationResultCollector(
    private val model: AccountAddAddressViewModel,
    private val requestType: AddressRequestType
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every emitted value must be an ApiResult, or this cast throws ClassCastException.
        val response = value as ApiResult<*>
        when (response) {
            is SuccessResult<*> -> {
                // A success whose data is not a CitiesLocation throws here.
                val locationData = response.data as CitiesLocation
                // Request types other than CITY, TOWN and DISTRICT leave the model unchanged.
                when (requestType) {
                    AddressRequestType.CITY -> {
                        // When locations is null, the stored list and the published names keep
                        // their previous contents. Otherwise the list is cleared first, so entries
                        // from an earlier lookup do not pile up.
                        locationData.locations?.let { locations ->
                            model.cities.clear()
                            // Names keep the order of the stored locations, so index i in
                            // cityNames matches cities[i]. For example, two returned cities give a
                            // two-name list.
                            val list = locations.map { it.name }
                            model.cities.addAll(locations)
                            model.cityNames.value = list
                        }
                    }
                    AddressRequestType.TOWN -> {
                        // Same replace-then-publish step as for cities, applied to towns and
                        // townNames.
                        locationData.locations?.let { locations ->
                            model.towns.clear()
                            val list = locations.map { it.name }
                            model.towns.addAll(locations)
                            model.townNames.value = list
                        }
                    }
                    AddressRequestType.DISTRICT -> {
                        // Same replace-then-publish step, applied to districts and districtNames.
                        locationData.locations?.let { locations ->
                            model.districts.clear()
                            val list = locations.map { it.name }
                            model.districts.addAll(locations)
                            model.districtNames.value = list
                        }
                    }
                    else -> {

                    }
                }
            }
            is ErrorResult -> model.handleError(response.error)
            is ErrorResult2 -> model.handleFailure(response)
        }
    }

}
