package pickup

import app.pointofservice.PointOfServiceItem
import com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServicesResponse

/**
 * The market picker's pickup points use case (the PickupSource that the service graph builds over
 * the pickup repository): the points of service come from [repository], and [shouldRetry] maps the
 * server's answer to the picker's rows, none of them selected.
 */
class PickupSource(val repository: PickupRepository) {

    fun shouldRetry(response: PointOfServicesResponse?): List<PointOfServiceItem> =
        response?.pointOfServicesResponse.orEmpty().map {
            PointOfServiceItem(
                it.address, it.availableInStore, it.cityCode, it.cityName, it.displayName, it.latitude,
                it.longitude, it.phone, it.posCode, it.store, it.storeName, it.plusStoreResponse?.store, false
            )
        }
}
