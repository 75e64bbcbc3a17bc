/*
 * Exposes the entrance screen's state and lets the user pick a store or market.
 * fetchEntranceContent collects the entrance interactor's flow and passes each result to the base
 * class handlers. The base class's successData feeds eight derived LiveData texts, each produced
 * by a ContentMapper selector. The selection methods all end in saveSelectedStore, which writes
 * the chosen entity through storeInfoWrapper. Once that save completes, a market id is tagged in
 * OneSignal and storeSaved is set to true. storePickUpMode first asks the pickup-mode interactor,
 * then saves fixed values with the pickup flag it returned.
 */
package com.telvonia.entrance.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.viewModelScope
import app.core.domain.interactor.state.EntranceRequest
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import app.core.domain.prefs.PrefManager
import com.onesignal.OneSignal
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.interactors.common.GetCustomUrlInteractor
import com.velvevex.repository.interactors.entrance.EntranceInteractor
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.enums.OneSignalKeys
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EntranceViewModel constructor(
    val entranceInteractor: EntranceInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val prefManager: PrefManager,
    sharedValues: SharedValues,
    getCustomUrlInteractor: GetCustomUrlInteractor,
    val storePickUpModeInteractor: StorePickUpModeInteractor
) : BaseViewModel<EntranceContent>() {
    /**
     * Only the saveStoreInfo completion callback sets this, and always to true, so observers learn
     * that a save finished, never that one failed.
     */
    val storeSaved: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Transformations.map recomputes each field from the latest successData whenever it changes
     * and the result is observed, so all eight texts come from the same content object.
     */
    val storeHeading1: LiveData<String> = map(successData, ContentMapper.STORE_HEADING1)
    val storeContent1: LiveData<String> = map(successData, ContentMapper.STORE_CONTENT1)
    val storeHeading2: LiveData<String> = map(successData, ContentMapper.STORE_HEADING2)
    val storeContent2: LiveData<String> = map(successData, ContentMapper.STORE_CONTENT2)
    val marketContent1: LiveData<String> = map(successData, ContentMapper.MARKET_CONTENT1)
    val marketHeading3: LiveData<String> = map(successData, ContentMapper.MARKET_HEADING3)
    val marketImageUrl: LiveData<String> = map(successData, ContentMapper.MARKET_IMAGE_URL)
    val storeImageUrl: LiveData<String> = map(successData, ContentMapper.STORE_IMAGE_URL)

    val toastMessage = MutableLiveData<String>()

    /**
     * Each emission of the interactor's flow is routed by type: data and message on success, data
     * on error, and any other view state to the shared state handler.
     */
    override suspend fun fetchEntranceContent() {
        val request = EntranceRequest()
        entranceInteractor(request).collect { resourceState ->
            when (resourceState) {
                is SuccessResult -> handleSuccess(resourceState.data, resourceState.message)
                is ErrorResult -> handleError(resourceState.data)
                is ViewState -> handleState(resourceState)
            }
        }
    }

    /**
     * storePickUpActive is used only for the STORE entity and is stored as isStorePickUpActive.
     */
    fun saveStore(storeId: String, catalogId: String, storePickUpActive : Boolean) {
        saveSelectedStore(
            StoreType.STORE,
            storeId,
            catalogId,
            null,
            storePickUpActive = storePickUpActive
        )
    }

    /**
     * The names and codes are written to prefManager before the market entity is saved.
     */
    fun saveMarketStore(
        storeId: String,
        catalogId: String,
        marketName: String,
        selectedCityName: String,
        selectedTownName: String,
        selectedDistrictName: String,
        selectedCityCode: String,
        selectedTownCode: String,
        selectedDistrictCode: String
    ){
        saveSelectedStore(
            StoreType.MARKET,
            storeId,
            catalogId,
            marketName,
            selectedCityName,
            selectedTownName,
            selectedDistrictName,
            selectedCityCode,
            selectedTownCode,
            selectedDistrictCode
        )
    }

    private fun saveSelectedStore(
        type: StoreType,
        storeId: String,
        catalogId: String,
        marketName: String?,
        selectedCityName : String? = null,
        selectedTownName : String? = null,
        selectedDistrictName : String? = null,
        selectedCityCode : String? = null,
        selectedTownCode : String? = null,
        selectedDistrictCode : String? = null,
        storePickUpActive : Boolean = false
    ) {
        // Runs in viewModelScope, so the preference writes and the save are cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            val storeInfoEntity = when (type) {
                StoreType.MARKET -> {
                    // orEmpty turns a missing name or code into an empty string, so the
                    // preferences never receive null.
                    prefManager.setSelectedLocationNames(selectedCityName.orEmpty(), selectedTownName.orEmpty(), selectedDistrictName.orEmpty())
                    prefManager.setSelectedLocationCodes(
                        selectedCityCode.orEmpty(),
                        selectedTownCode.orEmpty(),
                        selectedDistrictCode.orEmpty()
                    )
                    // A market entity puts storeId in deliveryMarketId and uses a fixed catalog id
                    // instead of the passed one.
                    StoreInfoEntity(
                        storeType = type.type,
                        storeCatalogId = "magaza-magaza-store",
                        deliveryMarketId = storeId,
                        marketName = marketName
                    )
                }
                // A store entity puts storeId in storeCatalogId and carries the pickup flag. It
                // sets no deliveryMarketId itself.
                StoreType.STORE -> {
                    StoreInfoEntity(
                        storeType = type.type,
                        storeCatalogId = storeId,
                        isStorePickUpActive = storePickUpActive
                    )
                }
            }
            // The block runs as the save's completion callback, so the tag and storeSaved follow
            // the stored entity.
            storeInfoWrapper.saveStoreInfo(storeInfoEntity) {
                // Only a set deliveryMarketId is sent, which the market branch above always
                // provides as storeId.
                storeInfoEntity.deliveryMarketId?.let {
                    OneSignal.sendTag(OneSignalKeys.MARKET_ID.key, it)
                }
                // Assigning value (setValue, not postValue) must happen on the main thread.
                storeSaved.value = true
            }
        }
    }

    fun storePickUpMode() {
        viewModelScope.launch {
            // The request always carries true in StorePickUpModeDto, and every emitted result is
            // handled.
            storePickUpModeInteractor(StorePickUpModeInteractor.Params(StorePickUpModeDto(true))).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        // The fixed store values are saved with whatever pickup flag the server
                        // result reports.
                        saveStore("magaza-magaza-store", "10091", result.data.isStorePickUpActive)
                    }
                    is ErrorResult -> {
                        // On error the same values are still saved, with pickup turned off, so a
                        // store is saved on both success and error.
                        saveStore("magaza-magaza-store", "10091", false)
                    }
                    is ViewState -> handleState(result)
                }
            }
        }
    }

    // Maps the entrance content to one display text, chosen by the selector.
    private class ContentMapper(private val selector: Int) :
        Function<EntranceContent, String> {
        /**
         * The selector chooses which field is returned. Selectors 0–2 read market content and 3–7
         * read store content.
         */
        override fun apply(input: EntranceContent): String {
            return when (selector) {
                0 -> {
                    input.mainPageMarketContent.marketContent1
                }
                1 -> {
                    input.mainPageMarketContent.marketHeading3
                }
                2 -> {
                    input.mainPageMarketContent.marketImageUrl
                }
                3 -> {
                    input.mainPageStoreContent.storeContent1
                }
                4 -> {
                    // First item follows a space, the rest are comma-separated.
                    input.mainPageStoreContent.storeContent2.fold("") { accumulator, item ->
                        if (accumulator.isEmpty()) {
                            "$accumulator $item"
                        } else {
                            "$accumulator, $item"
                        }
                    }
                }
                5 -> {
                    input.mainPageStoreContent.storeHeading1
                }
                6 -> {
                    input.mainPageStoreContent.storeHeading2
                }
                7 -> {
                    input.mainPageStoreContent.storeImageUrl
                }
                else -> throw NullPointerException()
            }
        }

        /**
         * One shared instance for each selector 0–7, so the else branch is reached only by a
         * ContentMapper built with any other number.
         */
        companion object {
            val MARKET_CONTENT1 = ContentMapper(0)
            val MARKET_HEADING3 = ContentMapper(1)
            val MARKET_IMAGE_URL = ContentMapper(2)
            val STORE_CONTENT1 = ContentMapper(3)
            val STORE_CONTENT2 = ContentMapper(4)
            val STORE_HEADING1 = ContentMapper(5)
            val STORE_HEADING2 = ContentMapper(6)
            val STORE_IMAGE_URL = ContentMapper(7)
        }
    }
}
