/*
 * Holds the immutable state of a city, town and district or pick-up point picker, and each change
 * is made by copying it. withCityCode and withTownCode clear every level below the one chosen, so
 * old towns, districts or points are not shown, and set locationType to the next level to load.
 * selectedCity and selectedTown look up the selected code in the loaded list and otherwise fall
 * back to the initial code and name.
 */
package lansatix

import app.location.Location2
import app.pointofservice.PointOfServiceItem
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType

data class LansaTixViewState(
    val isLoading: Boolean = false,
    val locationType: MarketSelectType = MarketSelectType.CITY,
    val cities: List<Location2> = emptyList(),
    val towns: List<Location2> = emptyList(),
    val districts: List<Location2> = emptyList(),
    val locationList: List<Location2> = emptyList(),
    val pickUpPoints: List<PointOfServiceItem> = emptyList(),
    val selectedCityCode: String? = null,
    val selectedTownCode: String? = null,
    val searchHint: String = "",
    val deliveryType: JalnoFenType = JalnoFenType.TOADDRESS,
    val initialCityCode: String? = null,
    val initialTownCode: String? = null,
    val initialCityName: String? = null,
    val initialTownName: String? = null
) {
    // Falls back to the initial city when the selected code is not in the loaded list
    val selectedCity: Location2?
        get() = cities.find { it.code == selectedCityCode }
            ?: if (initialCityCode != null && initialCityName != null) {
                // The fallback is built only when both the code and the name are set, so an
                // initial code with a null name yields null.
                Location2(code = initialCityCode, name = initialCityName)
            } else null

    // Falls back to the initial town when the selected code is not in the loaded list
    val selectedTown: Location2?
        get() = towns.find { it.code == selectedTownCode }
            ?: if (initialTownCode != null && initialTownName != null) {
                Location2(code = initialTownCode, name = initialTownName)
            } else null

    fun withCityCode(code: String): LansaTixViewState {
        // The initial city name is kept only while cities is empty, so once the list loads
        // selectedCity depends on it alone. For PICKUP delivery the pick-up points are kept and
        // the next step is POINTOFSERVICE, and otherwise they are cleared and the next step is
        // TOWN.
        return copy(
            selectedCityCode = code,
            selectedTownCode = null,
            initialCityName = if (cities.isNotEmpty()) null else initialCityName,
            initialTownName = null,
            towns = emptyList(),
            districts = emptyList(),
            pickUpPoints = if (deliveryType == JalnoFenType.PICKUP) pickUpPoints else emptyList(),
            locationType = if (deliveryType == JalnoFenType.PICKUP) MarketSelectType.POINTOFSERVICE else MarketSelectType.TOWN
        )
    }

    fun withTownCode(code: String): LansaTixViewState {
        // The initial town name is cleared only once towns are loaded, and cities and pick-up
        // points stay unchanged.
        return copy(
            selectedTownCode = code,
            initialTownName = if (towns.isNotEmpty()) null else initialTownName,
            districts = emptyList(),
            locationType = MarketSelectType.DISTRICT
        )
    }
}
