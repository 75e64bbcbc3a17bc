/*
 * Holds a store chosen for delivery along with the selected city, town and district names and
 * codes, which default to empty strings. It also carries an optional address id, gustoPlusId and
 * location; isMarketDifferent has no default and must be passed.
 */
package app.model.address

import app.location.Location2
import com.velvevex.repository.model.entities.StoreInfoEntity

data class TempSelectedMarket(
    val storeInfoEntity: StoreInfoEntity,
    val selectedCityName: String = "",
    val selectedCityCode: String = "",
    val selectedTownName: String = "",
    val selectedTownCode: String = "",
    val selectedDistrictName: String = "",
    val selectedDistrictCode: String = "",
    val selectedAddressId: String? = null,
    val gustoPlusId: String? = null,
    val isMarketDifferent: Boolean,
    val locationInfo: Location2? = null
)
