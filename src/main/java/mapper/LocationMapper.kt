package mapper

import app.location.Location2
import app.plus.store.PlusStoreInfo
import app.location.Locations
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationsResponse
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType

/**
 * Maps the server's location (city, town and district nest the same type) to the app's Location2;
 * missing code and name become "", an unknown type null.
 */
object LocationMapper {

    @JvmStatic
    fun toLocation(response: LocationInfoResponse?): Location2? = response?.let { mapFromResponse(it) }

    fun mapFromResponse(response: LocationInfoResponse): Location2 =
        Location2(
            toLocation(response.city),
            toLocation(response.town),
            response.code.orEmpty(),
            response.name.orEmpty(),
            response.plusStoreResponse?.let { PlusStoreInfo(it.store, it.expressDelivery) },
            response.store,
            response.expressDelivery,
            LocationType.values().lastOrNull { it.name.equals(response.type, ignoreCase = true) }
        )

    /** The location list's answer: its locations, in order (none when the list is missing). */
    @JvmStatic
    fun mapFromResponse(response: LocationsResponse): Locations =
        Locations(response.locations.orEmpty().map { mapFromResponse(it) })
}
