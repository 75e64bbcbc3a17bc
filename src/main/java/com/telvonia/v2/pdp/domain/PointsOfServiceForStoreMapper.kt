package com.telvonia.v2.pdp.domain

import pointofservice.City
import pointofservice.PointOfService
import pointofservice.PointsOfServiceForStore
import com.telvonia.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse

/**
 * A null list gives empty points and cities rather than a null result. Every point and city starts
 * unselected.
 */
internal class PointsOfServiceForStoreMapper(private val useCase: PointsOfServiceForStoreUseCase) :
  (List<PointOfServiceResponse>?) -> PointsOfServiceForStore? {
  /**
   * Cities are deduplicated by cityCode, keeping the first entry's name, and then sorted by name.
   * Codes 34, 06, 34 give two cities. Entries with a null code merge into one city whose code is
   * "".
   */
  override fun invoke(pointsOfServiceResponse: List<PointOfServiceResponse>?) =
    PointsOfServiceForStore(
      pointsOfService =
        pointsOfServiceResponse?.map { pointOfServiceResponse ->
          PointOfService(
            address = pointOfServiceResponse?.address.orEmpty(),
            availableInStore = pointOfServiceResponse?.availableInStore,
            cityCode = pointOfServiceResponse?.cityCode,
            cityName = pointOfServiceResponse?.cityName,
            displayName = pointOfServiceResponse?.displayName.orEmpty(),
            latitude = pointOfServiceResponse?.latitude,
            longitude = pointOfServiceResponse?.longitude,
            phoneNumber = pointOfServiceResponse?.phone.orEmpty(),
            posCode = pointOfServiceResponse?.posCode,
            store = pointOfServiceResponse?.store,
            storeName = pointOfServiceResponse?.storeName,
            isSelected = false,
          )
        }.orEmpty(),
      // one entry per city code, sorted
      cities =
        pointsOfServiceResponse
          ?.toMutableList()
          ?.distinctBy { it.cityCode }
          ?.sortedBy { it.cityName }
          ?.map { city ->
            City(
              cityCode = city.cityCode.orEmpty(),
              cityName = city.cityName.orEmpty(),
              isSelected = false,
            )
          }
          .orEmpty(),
    )
}
