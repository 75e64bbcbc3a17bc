/*
 * Pairs an optional pickup point with its store, the selected city name and whether the market
 * differs.
 */
package app.model.address

import app.pointofservice.PointOfServiceItem
import com.velvevex.repository.model.entities.StoreInfoEntity

data class TempSelectedPickupPoint(
    val pickUpPoint: PointOfServiceItem?,
    val storeInfoEntity: StoreInfoEntity,
    val selectedCityName: String,
    val isMarketDifferent: Boolean,
)
