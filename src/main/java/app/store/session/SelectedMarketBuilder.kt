/*
 * Builds a TempSelectedMarket for a delivery market chosen either from a city, town and district
 * or from a saved address. Both paths pass the store id through resolveStoreId, which can swap in
 * the district's plus store id. They then overlay the stored store info with buildStoreInfo, set
 * selectedMarketMode to 0, and ask MarketChecker whether the resolved id differs from the
 * session's market. Collaborators sit in untyped fields and are cast where used, so each field
 * must hold the type its trailing comment names.
 */
package app.store.session

import app.config.ConfigRepository
import app.location.Location2
import mapper.LocationMapper
import app.model.address.TempSelectedMarket
import app.common.runnable.PreferenceAccessor
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.StoreType
import java.util.Locale

/**
 * The selected market builder (kind 2 of ChainHelper, moved here from ChainHelper.kt): builds the
 * market that the delivery preference sheet's address page and city/town/district picker choose.
 */
class SelectedMarketBuilder {

    @JvmField
    var owner: Any? = null   // AuthenticationGate
    @JvmField
    var inner: Any? = null   // delivery preference repository
    @JvmField
    var outer: Any? = null   // PreferenceAccessor
    /**
     * Cast to StoreUseCase in resolveStoreId and buildStoreInfo; any other type throws
     * ClassCastException there.
     */
    @JvmField
    var tail: Any? = null    // StoreUseCase
    /**
     * Cast to MarketChecker by both builders to set isMarketDifferent.
     */
    @JvmField
    var head: Any? = null    // MarketChecker
    @JvmField
    var extra: Any? = null   // ConfigRepository
    /**
     * Cast to MergeCartsUseCase in resolveStoreId to read the cart's plus decision.
     */
    @JvmField
    var params: Any? = null  // MergeCartsUseCase
    @JvmField
    var helper: Any? = null  // LocationMapper

    /**
     * kind=2: selected market builder.
     */
    constructor(
        authenticationGate: AuthenticationUseCase,
        lorveRiaRepository: LorveRiaFlowFactory,
        preferenceRepository: PreferenceAccessor,
        storeUseCase: StoreUseCase,
        marketChecker: MarketChecker,
        configRepository: ConfigRepository,
        mergeCartsUseCase: MergeCartsUseCase,
        locationMapper: LocationMapper
    ) {
        // Each argument goes into the field whose trailing comment names its type, which the casts
        // in the methods depend on.
        owner = authenticationGate
        inner = lorveRiaRepository
        outer = preferenceRepository
        tail = storeUseCase
        head = marketChecker
        extra = configRepository
        params = mergeCartsUseCase
        helper = locationMapper
    }

    /**
     * Builds a TempSelectedMarket from three selected locations.
     */
    fun fromLocations(
        selectedCity: Location2,
        selectedTown: Location2,
        selectedDistrict: Location2
    ): TempSelectedMarket {
        // A district without a store id fails with IllegalArgumentException before the store info
        // is read.
        val districtStoreId = selectedDistrict.store
            ?: throw IllegalArgumentException("storeId cannot be null for district location")

        // A null plusStore gives a null id, so resolveStoreId keeps the district's own store id.
        val sapGuid = selectedDistrict.plusStore?.store
        val (storeId, isSpecialMerge) = resolveStoreId(districtStoreId, sapGuid)
        val currentStoreInfo = buildStoreInfo(storeId, isSpecialMerge, null).copy(
            selectedMarketMode = 0,
            isPlusMarket = isSpecialMerge
        )
        // The resolved id is compared, not the district's id. With session market "A", district
        // store "A" and plus id "P" chosen, the result is true.
        val isSelectedStore = (head as MarketChecker).isDifferentMarket(storeId)

        return TempSelectedMarket(
            storeInfoEntity = currentStoreInfo,
            selectedCityName = selectedCity.name,
            selectedCityCode = selectedCity.code,
            selectedTownName = selectedTown.name,
            selectedTownCode = selectedTown.code,
            selectedDistrictName = selectedDistrict.name,
            selectedDistrictCode = selectedDistrict.code,
            isMarketDifferent = isSelectedStore,
            locationInfo = selectedDistrict
        )
    }

    /**
     * Builds a TempSelectedMarket from a selected address.
     */
    fun fromAddress(selectedAddress: Address): TempSelectedMarket {
        val storeId = selectedAddress.store
            ?: throw IllegalArgumentException("storeId cannot be null for selected address")

        val storeLocation = selectedAddress.location
        // Declared var because it is rebuilt below when it lacks a store id; it stays null when
        // the address has no location.
        var district = storeLocation?.let { LocationMapper.toLocation(it) }
        val districtName = district?.name
        val guid = district?.plusStore?.store

        val (finalStoreId, isSpecialMerge) = resolveStoreId(storeId, guid)
        // Unlike fromLocations, isPlusMarket is not set again here; the flag from buildStoreInfo
        // stands. The mapped district's name becomes deliveryMarketName.
        val currentStoreInfo = buildStoreInfo(finalStoreId, isSpecialMerge, districtName).copy(
            selectedMarketMode = 0
        )

        val districtStore = district?.store
        // A null or empty district store takes the address's store id, so locationInfo carries
        // one. A null district stays null.
        if (districtStore.isNullOrEmpty()) {
            district = district?.copy(store = selectedAddress.store)
        }

        val cityName = selectedAddress.location?.city?.name
        val selectedCity = cityName ?: ""
        // Missing names become empty strings. The name is lowercased and only its first character
        // is capitalised: "NEW YORK" gives "New york". Locale.ROOT keeps the result the same on
        // any device locale.
        val selectedCityName = selectedCity.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        val selectedCityCode = selectedAddress.location?.city?.code.orEmpty()
        val townName = selectedAddress.location?.town?.name
        val selectedTownName = (townName ?: "").lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        val selectedTownCode = selectedAddress.location?.town?.code.orEmpty()
        val district3Name = selectedAddress.location?.district?.name
        val selectedDistrictName = (district3Name ?: "").lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        val selectedDistrictCode = selectedAddress.location?.district?.code.orEmpty()
        val selectedDistrictId = selectedAddress.id
        val isSelectedStore = (head as MarketChecker).isDifferentMarket(finalStoreId)
        // gustoPlusId is the raw plus id even when resolveStoreId kept the address's store id.
        return TempSelectedMarket(
            storeInfoEntity = currentStoreInfo,
            selectedCityName = selectedCityName,
            selectedCityCode = selectedCityCode,
            selectedTownName = selectedTownName,
            selectedTownCode = selectedTownCode,
            selectedDistrictName = selectedDistrictName,
            selectedDistrictCode = selectedDistrictCode,
            selectedAddressId = selectedDistrictId,
            gustoPlusId = guid,
            isMarketDifferent = isSelectedStore,
            locationInfo = district
        )
    }

    /**
     * 确定是否应该使用特殊的合并逻辑
     */
    fun resolveStoreId(storeId: String, guid: String?): Pair<String, Boolean> {

        // 从MergeCartsUseCase获取当前MergeCarts决策
        val mergeCartsDecision = (params as MergeCartsUseCase).cartInfo

        // Plus is used only when a plus id is present. Cart info with isPlus true and id "P" gives
        // ("P", true). A null or empty id gives (storeId, false) whatever the flags say. Null cart
        // info leaves the decision to the stored plus selection.
        val shouldUseSpecialMerge =
            ((mergeCartsDecision != null && mergeCartsDecision.isPlus) ||
                    (tail as StoreUseCase).isPlusMarketSelected()) &&
                    !guid.isNullOrEmpty()

        if (shouldUseSpecialMerge) {
            // guid cannot be null here, because the condition above required it to be non-empty.
            return Pair(guid!!, true)
        }
        else {
            return Pair(storeId, false)
        }
    }

    fun buildStoreInfo(storeId: String, isSpecialMerge: Boolean, districtName: String?): StoreInfoEntity {

        // selectedMarketMode is left as stored; both callers set it afterwards.
        val currentStoreInfo = (tail as StoreUseCase).getStoreInfo()

        // With no current store info a default market entity is used; the store type, store id,
        // delivery market id and name and the plus flag are always overwritten.
        return (currentStoreInfo ?: StoreInfoEntity(selectedStoreType = StoreType.MARKET.type)).copy(
            selectedStoreType = StoreType.MARKET.type,
            storeId = "magaza-magaza-store",
            deliveryMarketId = storeId,
            deliveryMarketName = districtName,
            isPlusMarket = isSpecialMerge
        )
    }
}
