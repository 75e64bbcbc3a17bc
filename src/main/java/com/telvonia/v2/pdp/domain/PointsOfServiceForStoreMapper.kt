package com.telvonia.v2.pdp.domain

import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem
import app.pointofservice.PointOfServices
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse

internal object PointsOfServiceForStoreMapper :
  (List<PointOfServiceResponse>?) -> PointOfServices? {
  /**
   * For example, responses with city codes A, B, A give three items but two filters, one each for
   * A and B. Null city codes count as one shared key, and sortedBy places a null cityName before
   * named cities.
   */
  override fun invoke(pointsOfServiceResponse: List<PointOfServiceResponse>?) =
    PointOfServices(
      pointOfServiceItemList =
        pointsOfServiceResponse?.map { pointOfServiceResponse ->
          PointOfServiceItem(
            address = pointOfServiceResponse?.address.orEmpty(),
            availableInStore = pointOfServiceResponse?.availableInStore,
            cityCode = pointOfServiceResponse?.cityCode,
            cityName = pointOfServiceResponse?.cityName,
            displayName = pointOfServiceResponse?.displayName.orEmpty(),
            latitude = pointOfServiceResponse?.latitude?.toDouble(),
            longitude = pointOfServiceResponse?.longitude?.toDouble(),
            phone = pointOfServiceResponse?.phone.orEmpty(),
            posCode = pointOfServiceResponse?.posCode,
            store = pointOfServiceResponse?.store,
            storeName = pointOfServiceResponse?.storeName,
            plusStoreId = null,
            isSelected = false,
          )
        }.orEmpty(),
      // one entry per city code, sorted
      pointOfServiceCityFilter =
        pointsOfServiceResponse
          ?.toMutableList()
          ?.distinctBy { it.cityCode }
          ?.sortedBy { it.cityName }
          ?.map { city ->
            PointOfServiceCityFilter(
              code = city.cityCode.orEmpty(),
              name = city.cityName.orEmpty(),
              isSelected = false,
            )
          }
          .orEmpty(),
    )
}
