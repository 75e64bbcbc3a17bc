package delivery

import app.model.address.DeliveryToAddressAreaCodes
import preferences.PrefManager

/**
 * The delivery area the user chose: the city, town and district codes that
 * PrefManager.saveSelectedLocationCodes keeps.
 */
class DeliveryApi(private val prefManager: PrefManager) {

    /** Codes not saved yet are null. */
    fun currentCodes() = DeliveryToAddressAreaCodes(
        prefManager.prefs.getString("selected_city_code", null),
        prefManager.prefs.getString("selected_town_code", null),
        prefManager.prefs.getString("selected_district_code", null)
    )
}
