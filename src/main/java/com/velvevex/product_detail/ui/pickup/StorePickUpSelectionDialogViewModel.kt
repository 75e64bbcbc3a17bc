/*
 * Loads cities and then the pickup stores for one product, and exposes both, with the user's city
 * choice, through LiveData for a selection dialog. loadData requests the cities; populateCities
 * stores them and then triggers getPosStoreInfo, so stores load only after a city response that
 * succeeds. Every result from either request is routed by type: store data goes to posEntity,
 * errors go to postError and other states go to viewState. selectCity reads the shared cities and
 * cityNames lists by the same index and updates canConfirm.
 */
package com.velvevex.product_detail.ui.pickup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.address.GetAddressCitiesInteractor
import com.velvevex.repository.interactors.common.GetPosStoreInteractor
import com.velvevex.repository.model.dto.LocationDto
import com.velvevex.repository.model.dto.PosForStoreDto
import com.velvevex.repository.model.entities.account.address.CitiesLocation
import com.velvevex.repository.model.entities.account.address.Location
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.R.string as Strings
import app.di.AppResources
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StorePickUpSelectionDialogViewModel(
    private val resourceProvider: AppResources,
    storeInfoWrapper: StoreInfoWrapper,
    val getAddressCitiesInteractor: GetAddressCitiesInteractor,
    val getPosStoreInteractor: GetPosStoreInteractor
) : BaseViewModel() {

    /** The stores and the loading state, as the dialog's base view model held them. */
    val posEntity = MutableLiveData<PosEntity>()
    val viewState = MutableLiveData<ViewState>()
    var productId: String? = null

    var cityName: MutableLiveData<String>? = null
    var storeId: String? = null
    var selectedCityCode = MutableLiveData("")
    var selectedCityName = MutableLiveData("")
    var posCode: String = ""
    var cityCode: String = ""
    var errorMessage = MutableLiveData<String>()

    var pointsOfService: List<PointOfService> = arrayListOf()

    /**
     * Stays -1 until selectCity is first called.
     */
    var selectedIndex: Int = -1
    private var cityNames = MutableLiveData<List<String>>()
    /**
     * Kept in the same order as cityNames, so a position in the name list also indexes the
     * matching Location here.
     */
    private var cities: MutableList<Location> = arrayListOf()
    var canConfirm = MutableLiveData(false)

    /**
     * productId must be set before this is called, or the !! throws a NullPointerException when the
     * coroutine runs.
     */
    fun getPosStoreInfo() {
        viewModelScope.launch {
            getPosStoreInteractor.execute(
                GetPosStoreInteractor.Params(
                    PosForStoreDto(
                        "",
                        productId!!,
                        true
                    )
                )
            ).collect {
                when (it) {
                    // SuccessResult is a ViewState as well, so it is matched first
                    is SuccessResult -> handleSuccess(it.data, it.message)
                    is ErrorResult -> handleError(it.error)
                    is ViewState -> handleViewState(it)
                }
            }
        }
    }

    /**
     * The work runs in a coroutine launched in viewModelScope, so this suspend function returns
     * before any city arrives; cityCode is read when that coroutine builds the request.
     */
    override suspend fun loadData() {
        viewModelScope.launch {
            getAddressCitiesInteractor.execute(
                GetAddressCitiesInteractor.GetAddressCitiesParams(
                    LocationDto(
                        "",
                        true,
                        false,
                        cityCode
                    )
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        // once the cities are in, load the stores
                        populateCities(it.data) {
                            getPosStoreInfo()
                        }
                    }
                    is ErrorResult -> handleError(it.error)
                    is ViewState -> handleViewState(it)
                }
            }
        }
    }

    fun populateCities(
        citiesLocation: CitiesLocation,
        callback: () -> Unit
    ) {
        // If locations is null, the earlier cities and names are kept unchanged, and the callback
        // still runs, so the stores are requested anyway.
        citiesLocation.locations?.let {
            // Clearing first makes a repeated load replace the lists instead of appending
            // duplicates.
            cities.clear()
            val mList: MutableList<String> = mutableListOf()
            cities.addAll(it)
            for (cit in cities) {
                mList.add(cit.name)
            }
            cityNames.value = mList
        }
        callback.invoke()
    }

    fun cityNames(): MutableLiveData<List<String>> {
        return cityNames
    }

    fun selectCity(position: Int) {
        selectedIndex = position
        // With names [A, B, C], position 2 selects C; a position outside the list throws. If
        // cityNames has no value yet, the placeholder text is used.
        selectedCityName.value = cityNames.value?.get(position) ?: resourceProvider.getString(Strings.common_select_city)
        // Takes the code from cities at the same index, which holds only while both lists are
        // filled together by populateCities.
        selectedCityCode.value = cities[selectedIndex].code
        // True only for a real name: the placeholder fallback or an empty name leaves canConfirm
        // false.
        canConfirm.value = !selectedCityName.value.isNullOrEmpty() && selectedCityName.value != resourceProvider.getString(Strings.common_select_city)
    }

    private fun handleViewState(state: ViewState) { viewState.value = state }

    /**
     * Only the data is kept; the message is not used.
     */
    private fun handleSuccess(data: PosEntity, message: Any?) { posEntity.value = data }

    /**
     * Errors go to the base view model's postError rather than to viewState.
     */
    private fun handleError(error: ErrorData) = postError(error)
}
