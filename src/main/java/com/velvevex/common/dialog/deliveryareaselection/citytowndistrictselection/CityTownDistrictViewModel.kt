/*
 * Backs a city, town, district and pickup-point picker for market delivery areas. The select
 * methods index into the cached city list from SharedValues, fill the chosen names, codes and
 * child lists, and switch marketSelectedListType, from which the dialog title is derived.
 * getMarketPickupList then uses the stored cityCode to fetch pickup points, filling
 * pointsOfService on success and passing errors and view states to updateResult. The selection
 * fields are plain shared state, so a select call must run before the fetch or the label update
 * relies on them.
 */
package com.velvevex.common.dialog.deliveryareaselection.citytowndistrictselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.velvevex.common.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.repository.interactors.common.GetPosInfoForMarketInteractor
import com.velvevex.repository.model.dto.PosForMarketDto
import com.velvevex.repository.model.entities.common.entrance_market.City
import com.velvevex.repository.model.entities.common.entrance_market.District
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import com.velvevex.repository.model.entities.common.entrance_market.Town
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.utils.resources.ResourceProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CityTownDistrictViewModel(
    private val sharedValues: SharedValues,
    val resourceProvider: ResourceProvider,
    val getPosInfoForMarketInteractor: GetPosInfoForMarketInteractor,
) : BaseViewModel<Any>() {

    /**
     * Child lists of the current selection, each null until a select call or a successful fetch
     * fills it.
     */
    var towns: List<Town>? = null
    var districts: List<District>? = null
    var pointsOfService: List<PointOfService>? = null
    var cityName: String? = null
    var cityCode: String? = null
    var townName: String? = null
    var districtCode: String? = null

    /**
     * Starts at CITY and drives both the list the dialog shows and selectedTitle.
     */
    val marketSelectedListType: MutableLiveData<MarketSelectType> = MutableLiveData(MarketSelectType.CITY)
    val deliveryTypeLiveData: MutableLiveData<JalnoFenType> = MutableLiveData()
    /**
     * Any type other than the three named ones, CITY included, falls back to the select-city
     * title.
     */
    val selectedTitle: LiveData<String> = Transformations.map(marketSelectedListType) {
        when (it) {
            MarketSelectType.POINTOFSERVICE -> resourceProvider.getString(R.string.common_select_point_of_service)
            MarketSelectType.TOWN -> resourceProvider.getString(R.string.common_select_town)
            MarketSelectType.DISTRICT -> resourceProvider.getString(R.string.common_select_district)
            else -> resourceProvider.getString(R.string.common_select_city)
        }
    }

    var selectType: MarketSelectType = MarketSelectType.CITY

    val selectedLocationText: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * A city alone gives "(A)", a city with a town gives "(A / B)", and a town without a city
     * gives null, because the town is only checked inside the city branches.
     */
    fun updateLocationLabel() {
        val hasCity = cityName.isNullOrEmpty().not()
        val hasTown = townName.isNullOrEmpty().not()

        // The StringBuilder is converted only after the when, so the else branch leaves the label
        // null rather than "null".
        selectedLocationText.value = when {
            hasCity && hasTown -> StringBuilder().apply {
                append('(')
                append(cityName)
                append(" / ")
                append(townName)
                append(')')
            }
            hasCity -> StringBuilder().apply {
                append('(')
                append(cityName)
                append(')')
            }
            else -> null
        }?.toString()
    }

    /**
     * Starts empty; clearSearchText restores this same empty value.
     */
    val searchText: MutableLiveData<String> = MutableLiveData("")
    val searchHint: MutableLiveData<String> = MutableLiveData(resourceProvider.getString(R.string.search_text))

    fun clearSearchText() {
        searchText.value = ""
    }

    /**
     * Read once when the view model is built; a null marketsEntity leaves it null, and every
     * select method then does nothing.
     */
    val cities = sharedValues.marketsEntity?.cityList

    /**
     * Needs cityCode to be set by an earlier select call, because the non-null assertion throws on
     * null.
     */
    fun getMarketPickupList() {
        viewModelScope.launch {
            val params = GetPosInfoForMarketInteractor.Params(PosForMarketDto(cityCode!!))
            getPosInfoForMarketInteractor.run(params)
                .collect {
                    when (it) {
                        is SuccessResult -> {
                            // The success payload is cast to PosEntity, and the type switch to
                            // POINTOFSERVICE runs after the list is stored so observers see the
                            // filled list.
                            pointsOfService = (it.data as PosEntity).storeLists
                            marketSelectedListType.value = MarketSelectType.POINTOFSERVICE
                        }
                        is ErrorResult -> {
                            updateResult(it.error)
                        }
                        is ViewState -> {
                            updateResult(it)
                        }
                    }
                }
        }
    }

    /**
     * Sets only the city fields and jumps straight to the pickup-point list; towns and districts
     * stay as they were, and an out-of-range position throws.
     */
    fun selectCity(position: Int) {
        cities?.let {
            cities[position].let { city ->
                cityName = city.name
                cityCode = city.code
                marketSelectedListType.value = MarketSelectType.POINTOFSERVICE
            }
        }
    }

    /**
     * Keeps the chosen city's town list and moves the picker to the town step.
     */
    fun selectTown(position: Int) {
        cities?.let {
            val city = it[position]
            cityName = city.name
            cityCode = city.code
            towns = city.townList
            marketSelectedListType.value = MarketSelectType.TOWN
        }
    }

    /**
     * townPosition picks the city in cities and districtPosition picks the town within that city;
     * for example (0, 2) reads cities[0] and its third town, then stores that town's district
     * list, name and code.
     */
    fun selectDistrict(townPosition: Int, districtPosition: Int) {
        cities?.let {
            towns = it[townPosition].townList
            cityName = it[townPosition].name
            cityCode = it[townPosition].code
            districts = towns?.get(districtPosition)?.districtList
            townName = towns?.get(districtPosition)?.name
            districtCode = towns?.get(districtPosition)?.code
            marketSelectedListType.value = MarketSelectType.DISTRICT
        }
    }

    /**
     * Left empty; all loading here is started by getMarketPickupList.
     */
    override suspend fun execute() {

    }
}
