/*
 * Reverse-geocodes a coordinate and fetches the matching location from AddressRepository as a
 * flow. fetchLocation calls getLocationAddressCompat, which picks the Geocoder overload by SDK
 * level and builds the request from the first Address via toLocationAddressRequest, adding the
 * store id. A failed or empty geocode becomes null, and fetchLocation reports it as
 * Failure(EmptyBody()) without calling the repository.
 */
package com.velvevex.repository.v2.addressoperations.domain

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.v2.addressoperations.data.repository.AddressRepository
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.LocationAddressRequest
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mapper.LocationMapper
import app.checkout.state.EmptyBody
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import java.io.IOException
import kotlin.coroutines.resume

class LocationAddressResolver(
    private val geocoder: Geocoder,
    private val ioDispatcher: CoroutineDispatcher,
    private val locationRepository: AddressRepository,
    private val locationMapper: LocationMapper,
    private val store: StoreUseCase
) {

    // Emits a loading state first, then the resolved location or an empty-body failure.
    fun fetchLocation(latitude: Double, longitude: Double): Flow<Any?> =
        flow {
            // Each repository value is cast to LocationInfoResponse and mapped by locationMapper
            // inside mapFlow, and those results are emitted after the loading state.
            getLocationAddressCompat(latitude, longitude)?.let { locationAddressRequest ->
                emitAll(
                    LocalFirstOfflineRepositoryResource.mapFlow(
                        locationRepository.fetchLocationByGeoAddress(locationAddressRequest),
                        mapper = { locationMapper.mapFromResponse(it as LocationInfoResponse) }
                    )
                )
            } ?: emit(Failure(EmptyBody()))
        }.onStart { emit(LoadingState()) }

    @SuppressLint("NewApi")
    private suspend fun getLocationAddressCompat(
        latitude: Double,
        longitude: Double
    ): LocationAddressRequest? {
        // runCatching turns any exception from either branch into null, so callers only ever see a
        // request or null.
        return runCatching {
            // The lint suppression relies on this runtime check, since the listener overload is
            // only reached on TIRAMISU or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33+ the listener overload delivers results asynchronously; this suspends
                // until onGeocode or onError resumes the continuation.
                suspendCancellableCoroutine<LocationAddressRequest?> { cont ->
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1,
                        object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                // At most one result is requested, and an empty list or an address
                                // with no area fields resumes with null.
                                cont.resume(addresses.firstOrNull()?.let { toLocationAddressRequest(it) })
                            }

                            override fun onError(errorMessage: String?) {
                                // A geocoder error is treated like having no result.
                                cont.resume(null)
                            }
                        }
                    )
                }
            } else {
                // The older overload blocks while it geocodes, so it runs on ioDispatcher rather
                // than on the collecting coroutine's thread.
                withContext(ioDispatcher) {
                    try {
                        @Suppress("DEPRECATION")
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1
                        )?.firstOrNull()?.let { toLocationAddressRequest(it) }
                    } catch (e: IOException) {
                        // An IOException, such as an unavailable geocoding service, is reported
                        // the same way as finding no address.
                        null
                    }
                }
            }
        }.getOrNull()
    }

    private fun toLocationAddressRequest(addr: Address): LocationAddressRequest? {
        // Only an address missing all four area fields is rejected; for example, one with only
        // locality set still produces a request.
        if (
            addr.adminArea.isNullOrBlank() &&
            addr.subAdminArea.isNullOrBlank() &&
            addr.subLocality.isNullOrBlank() &&
            addr.locality.isNullOrBlank()
        ) {
            return null
        }

        // Null area fields stay null in the request, and storeId falls back to a fixed default
        // when getMarketId returns null.
        return LocationAddressRequest(
            cityName = addr.adminArea?.normalizeTurkishI(),
            townName = addr.subAdminArea?.normalizeTurkishI(),
            districtName1 = addr.subLocality?.normalizeTurkishI(),
            districtName2 = addr.locality?.normalizeTurkishI(),
            storeId = store.getMarketId() ?: "market-gecit-store"
        )
    }

     private fun String.normalizeTurkishI(): String {
        // "i" + combining dot above  (U+0307) → "i"
        return replace("i\u0307", "i")
    }
}
