package app.store.session

import app.analytics.ItemAnalyticsMapper
import app.config.ConfigRepository
import app.location.Location2
import app.location.mapper.LocationMapper
import app.model.address.TempSelectedMarket
import app.preferences.PreferenceRepository
import com.velvevex.repository.data.deliverypreferenceselection.repository.LorveRiaFlowFactory
import com.velvevex.repository.domain.authentication.AuthenticationGate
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
    var outer: Any? = null   // PreferenceRepository
    @JvmField
    var tail: Any? = null    // StoreUseCase
    @JvmField
    var head: Any? = null    // ItemAnalyticsMapper
    @JvmField
    var extra: Any? = null   // ConfigRepository
    @JvmField
    var params: Any? = null  // MergeCartsUseCase
    @JvmField
    var helper: Any? = null  // LocationMapper

    /**
     * kind=2: selected market builder.
     */
    constructor(
        authenticationGate: AuthenticationGate,
        lorveRiaRepository: LorveRiaFlowFactory,
        preferenceRepository: PreferenceRepository,
        storeUseCase: StoreUseCase,
        itemAnalyticsMapper: ItemAnalyticsMapper,
        configRepository: ConfigRepository,
        mergeCartsUseCase: MergeCartsUseCase,
        locationMapper: LocationMapper
    ) {
        owner = authenticationGate
        inner = lorveRiaRepository
        outer = preferenceRepository
        tail = storeUseCase
        head = itemAnalyticsMapper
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
        // Both builders throw IllegalArgumentException when no store id is available.
        val districtStoreId = selectedDistrict.storeId
            ?: throw IllegalArgumentException("storeId cannot be null for district location")

        val sapGuid = selectedDistrict.sapInfo?.guid
        val (storeId, isSpecialMerge) = resolveStoreId(districtStoreId, sapGuid)
        val currentStoreInfo = buildStoreInfo(storeId, isSpecialMerge, null).copy(
            deliveryType = 0,
            deliveryDate = null,
            deliveryTime = null,
            deliveryAddress = null,
            isPlus = isSpecialMerge
        )
        val isSelectedStore = (head as ItemAnalyticsMapper).isSelectedStore(storeId)

        return TempSelectedMarket(
            currentStoreInfo = currentStoreInfo,
            selectedCity = selectedCity.name,
            selectedCityCode = selectedCity.code,
            selectedTown = selectedTown.name,
            selectedTownCode = selectedTown.code,
            selectedDistrict = selectedDistrict.name,
            selectedDistrictCode = selectedDistrict.code,
            isSelectedStore = isSelectedStore,
            selectedDistrictLocation = selectedDistrict
        )
    }

    /**
     * Builds a TempSelectedMarket from a selected address.
     */
    fun fromAddress(selectedAddress: Address): TempSelectedMarket {
        val storeId = selectedAddress.getStore()
            ?: throw IllegalArgumentException("storeId cannot be null for selected address")

        val storeLocation = selectedAddress.getLocation()
        var district = storeLocation?.let { LocationMapper.toLocation(it) }
        val districtName = district?.name
        val guid = district?.sapInfo?.guid

        val (finalStoreId, isSpecialMerge) = resolveStoreId(storeId, guid)
        val currentStoreInfo = buildStoreInfo(finalStoreId, isSpecialMerge, districtName).copy(
            deliveryType = 0,
            deliveryDate = null,
            deliveryTime = null,
            deliveryAddress = null
        )

        val district2 = district?.storeId
        // A district without its own storeId gets the address's store id; guid was read before, so
        // resolveStoreId is unaffected.
        if (district2.isNullOrEmpty()) {
            district = district?.copy(storeId = selectedAddress.getStore())
        }

        val cityName = selectedAddress.getLocation()?.getCity()?.getName()
        val selectedCity = cityName ?: ""
        // Locale.ROOT keeps lower-casing independent of the device locale, e.g. a Turkish locale
        // would map "I" to a dotless "ı"; missing names become "".
        val lowercase = kotlin.text.c_2.e(selectedCity.lowercase(Locale.ROOT))
        val selectedCityCode = selectedAddress.getLocation()?.getCity()?.getCode().orEmpty()
        val townName = selectedAddress.getLocation()?.getTown()?.getName()
        val lowercase2 = kotlin.text.c_2.e((townName ?: "").lowercase(Locale.ROOT))
        val selectedTownCode = selectedAddress.getLocation()?.getTown()?.getCode().orEmpty()
        val district3Name = selectedAddress.getLocation()?.getDistrict()?.getName()
        val lowercase3 = kotlin.text.c_2.e((district3Name ?: "").lowercase(Locale.ROOT))
        val selectedDistrictCode = selectedAddress.getLocation()?.getDistrict()?.getCode().orEmpty()
        val selectedDistrictId = selectedAddress.getId()
        val isSelectedStore = (head as ItemAnalyticsMapper).isSelectedStore(finalStoreId)
        return TempSelectedMarket(
            currentStoreInfo = currentStoreInfo,
            selectedCity = lowercase,
            selectedCityCode = selectedCityCode,
            selectedTown = lowercase2,
            selectedTownCode = selectedTownCode,
            selectedDistrict = lowercase3,
            selectedDistrictCode = selectedDistrictCode,
            selectedDistrictId = selectedDistrictId,
            inputDistrictId = guid,
            isSelectedStore = isSelectedStore,
            selectedDistrictLocation = district
        )
    }

    /**
     * 确定是否应该使用特殊的合并逻辑
     */
    fun resolveStoreId(storeId: String, guid: String?): Pair<String, Boolean> {

        // 从MergeCartsUseCase获取当前MergeCarts决策
        val mergeCartsDecision = (params as MergeCartsUseCase).mergeCartsDecision

        // The district guid replaces the store id only when merge is approved or upselling is
        // agreed and a guid exists; a null or empty guid always keeps storeId.
        val shouldUseSpecialMerge =
            ((mergeCartsDecision != null && mergeCartsDecision.isApproved) ||
                    (tail as StoreUseCase).isUpsellingAgreed()) &&
                    !guid.isNullOrEmpty()

        if (shouldUseSpecialMerge) {
            return Pair(guid!!, true)
        }
        else {
            return Pair(storeId, false)
        }
    }

    fun buildStoreInfo(storeId: String, isSpecialMerge: Boolean, districtName: String?): StoreInfoEntity {

        val currentStoreInfo = (tail as StoreUseCase).getCurrentStoreInfo()

        // With no current store info a default market entity is used; type, slug, storeId,
        // districtName and isPlus are always overwritten.
        return (currentStoreInfo ?: StoreInfoEntity(type = StoreType.MARKET.getType())).copy(
            type = StoreType.MARKET.getType(),
            slug = "magaza-magaza-store",
            storeId = storeId,
            districtName = districtName,
            isPlus = isSpecialMerge
        )
    }
}
