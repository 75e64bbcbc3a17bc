package app.delivery

import androidx.lifecycle.viewModelScope
import app.checkout.state.LoadingState
import app.location.Location2
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType
import kotlinx.coroutines.flow.onEach
import result.SuccessResult

/**
 * The address page's "use my location" (DeliveryToAddressEventHandler kind 1): the server places
 * the device's position (LocationAddressResolver). A district with a market becomes the chosen
 * market as a saved address does (toasts, handler kind 7); a position placed only to a city or a
 * town opens the picker at the level still to choose (navigation events, handler kind 8); a
 * position the server can't place is reported (errors, handler kind 6). The location's loading
 * ends with the answer.
 */
fun DeliveryAddressViewModel.getAddressFromLocation(latitude: Double, longitude: Double) {
    addressUseCase.fetchLocation(latitude, longitude).onEach { result ->
        if (result is LoadingState) return@onEach
        val location = (result as? SuccessResult<*>)?.data as Location2?
        val city = location?.city
        val town = location?.town
        when {
            location == null -> errors.call()
            location.type == LocationType.DISTRICT && city != null && town != null && location.store != null ->
                mutableToasts.value = useCases.fromLocations(city, town, location)
            location.type == LocationType.TOWN && city != null ->
                mutableNavigationEvents.value = LansaTixArguments(MarketSelectType.DISTRICT, cityCode = city.code, cityName = city.name, townCode = location.code, townName = location.name)
            else ->
                mutableNavigationEvents.value = LansaTixArguments(MarketSelectType.TOWN, cityCode = (city ?: location).code, cityName = (city ?: location).name)
        }
        events.value = ((events.value as DeliveryToAddressStatusViewState?) ?: DeliveryToAddressStatusViewState()).copy(isLoadingLocation = false)
    }.safeLaunchIn(viewModelScope)
}
