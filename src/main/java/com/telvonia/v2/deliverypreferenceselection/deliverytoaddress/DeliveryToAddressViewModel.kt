/*
 * Holds the state behind a delivery-address screen and resolves a map coordinate into a known
 * city, town and district. getAddressFromLocation fetches an address off the main thread, then on
 * Main walks city, then town, then district through the repository lookups. When all three match
 * it emits a location event. Otherwise it emits a market-picker event at the first level that is
 * missing or unmatched, or cityNotFoundEvent if the city itself is unknown. An
 * InvocationTargetException from either step becomes failureEvent. LorveRiaResultCollector writes
 * the address list, status and empty event from outside.
 */
package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import addressstate.AddressList
import addressstate.AddressStatus
import addressstate.AddressSummary
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.model.enums.MarketSelectType
import com.telvonia.androidcore.event.SingleLiveEvent
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import lorveria.LocationEventData
import event.SingleLiveEvent2
import geo.LatLng
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locator.ServiceLocator
import repository.LocationRepository

class DeliveryToAddressViewModel(
    private val locationRepository: LocationRepository,
    mergeCartsUseCase: MergeCartsUseCase,
    private val serviceLocator: ServiceLocator
) : BaseViewModel<Any>() {

    val summary: MutableLiveData<AddressSummary> = MutableLiveData()
    /**
     * Starts as an empty AddressList, so observers get a value before any result arrives.
     */
    val addressListLiveData: MutableLiveData<AddressList> = MutableLiveData(AddressList())
    /**
     * Has no initial value, which is why the loading reset further down falls back to a new
     * AddressStatus.
     */
    val addressStatus: MutableLiveData<AddressStatus> = MutableLiveData()

    private val _lansaTixEvent = SingleLiveEvent<LansaTixArguments>()
    val lansaTixEvents: SingleLiveEvent<LansaTixArguments> = _lansaTixEvent

    private val _locationEvent = SingleLiveEvent<LocationEventData>()
    val locationEvents: SingleLiveEvent<LocationEventData> = _locationEvent

    /**
     * Triggered by LorveRiaResultCollector when the loaded list contains a MarketChoiceItem.
     */
    val addressEmptyEvent = SingleLiveEvent2()

    /**
     * Triggered only when adminArea is present but findCity returns null.
     */
    val cityNotFoundEvent = SingleLiveEvent2()

    /**
     * Triggered when an InvocationTargetException is caught, whether from getAddress or from the
     * repository lookups.
     */
    val failureEvent = SingleLiveEvent2()

    // The summary text is only set when exactly three parts are present, otherwise it is null.
    override suspend fun updateAddressSummary() {
        // For example, items A, B and C give the text "A / B / C", while two items give
        // AddressSummary(null).
        summary.value = locationRepository.lorveRia.items().takeIf { it.size == 3 }?.let {
            it.joinToString(" / ")
        }
            .let { AddressSummary(it) }
    }

    /**
     * Runs inside serviceLocator.run, so the getAddress call below resolves on the service
     * locator, and the function returns the launched Job.
     */
    internal fun getAddressFromLocation(latLng: LatLng) = serviceLocator.run {

        // The address lookup runs on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {

            val address = try {
                getAddress(latLng)
            } catch (exception: InvocationTargetException) {
                withContext(Dispatchers.Main) { failureEvent.trigger() }
                // Ends the coroutine, so no lookup or loading reset follows a failed getAddress.
                return@launch
            }

            // All repository lookups and LiveData writes below happen on the main dispatcher.
            withContext(Dispatchers.Main) {

                // Only an InvocationTargetException thrown while resolving is turned into
                // failureEvent. getAddress is called above and handled there the same way.
                try {

                    // Opens the market picker at the first level (city, town, district) that can't be resolved.
                    with(address) {
                        when {
                            adminArea.isNullOrEmpty() -> {
                                _lansaTixEvent.value = LansaTixArguments(MarketSelectType.CITY)
                            }
                            else -> {

                                // The pair's first value is the id passed to the town and district
                                // lookups, and its second value is passed to toLocationEvent.
                                val cityPair = locationRepository.findCity(adminArea)

                                if (cityPair != null) {

                                    val cityId = cityPair.first

                                    when {
                                        subAdminArea.isNullOrEmpty() -> {
                                            _lansaTixEvent.value = LansaTixArguments(MarketSelectType.TOWN,cityId = cityId)
                                        }
                                        else -> {

                                            val townPair = locationRepository.findTown(subAdminArea, cityId)

                                            if (townPair != null) {

                                                val townId = townPair.first

                                                when {
                                                    subLocality.isNullOrEmpty() -> {
                                                        _lansaTixEvent.value = LansaTixArguments(MarketSelectType.DISTRICT,cityId = cityId,townId = townId)
                                                    }
                                                    else -> {
                                                        // The district lookup uses locality as well as
                                                        // subLocality.
                                                        val districtPair = locationRepository.findDistrict(locality, subLocality, cityId, townId)

                                                        if (districtPair != null) {
                                                            // This is the only branch that emits a location
                                                            // event, and it needs all three lookups to succeed.
                                                            _locationEvent.value = locationRepository.toLocationEvent(cityPair.second, townPair.second, districtPair.second)
                                                        } else {
                                                            _lansaTixEvent.value = LansaTixArguments(MarketSelectType.DISTRICT,cityId = cityId,townId= townId)
                                                        }
                                                    }
                                                }
                                            } else {
                                                // An unmatched town reopens the picker at TOWN, just
                                                // as a missing one does.
                                                _lansaTixEvent.value = LansaTixArguments(MarketSelectType.TOWN,cityId = cityId)
                                            }


                                        }
                                    }
                                } else {
                                   // Unlike an unmatched town or district, an unmatched city opens
                                   // no picker.
                                   cityNotFoundEvent.trigger()
                                }


                            }
                        }
                    }

                    // Copying keeps the other fields of the current status. If there is none, a
                    // new AddressStatus is built with only isLoading set to false.
                    addressStatus.value = addressStatus.value?.copy(isLoading = false)
                        ?: AddressStatus(isLoading = false)

                } catch (exception: InvocationTargetException){
                    failureEvent.trigger()
                }
            }
        }
    }
}
