/*
 * Keeps one StoreInfoEntity in a MutableLiveData, loads it from PersistenceSource when none is
 * cached, and derives the selected store type, store id, cart id and market pick-up state from it.
 * Most updates change the cached object in place, write it through storeInfoDao and only then
 * touch the LiveData, so nothing happens while no entity is cached. persistenceSource must be
 * assigned before any suspend method or getStoreInfoFlow runs. Setting LiveData.value must happen
 * on the main thread, so the suspend methods must resume there.
 */
package com.velvevex.repository.shared

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.store.source.remote.model.response.MarketInfoResponse
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.sources.PersistenceSource
import kotlinx.coroutines.flow.Flow
import app.checkout.state.Failure
import app.checkout.state.Success
import app.store2.StoreUtils

class StoreInfoWrapper(
    private val storeIdValidationUseCase: StoreUtils,
) {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var persistenceSource: PersistenceSource

    /**
     * Single cached entity that every getter reads; null until loaded, and then every getter
     * returns its null, false or empty-string fallback.
     */
    val storeInfoData = MutableLiveData<StoreInfoEntity?>()

    /**
     * Reads storage only while nothing is cached; a Failure leaves the value null, so a later call
     * tries again.
     */
    suspend fun getStoreInfoIfNotExist() {
        if (storeInfoData.value == null) {
            when (val storeInfo = persistenceSource.getStoreInfo()) {
                is Success ->  storeInfoData.value = storeInfo.value as StoreInfoEntity?
                is Failure -> storeInfoData.value = null
            }
        }
    }

    /**
     * selectedStoreType is the raw Int turned into a StoreType by fromInt; any type other than
     * MARKET or STORE changes no cart id, but the entity is still written.
     */
    suspend fun updateCartId(cartId: String, selectedStoreType: Int) {
        storeInfoData.value?.let { storeInfoEntity ->
            when (StoreType.fromInt(selectedStoreType)) {
                StoreType.MARKET -> storeInfoEntity.marketCartId = cartId
                StoreType.STORE -> storeInfoEntity.storeCartId = cartId
                else -> Unit
            }
            // Persists before syncing the cached fields, so storage and cache hold the same cart
            // id.
            persistenceSource.storeInfoDao.updateStoreInfo(storeInfoEntity)
            updateStoreInfo(storeInfoEntity)
        }
    }

    /**
     * Reassigns the value after the write, which unlike updateCartId notifies observers.
     */
    suspend fun updateSelectedStoreType(storeType: StoreType) {
        storeInfoData.value?.let { storeInfoEntity ->
            storeInfoEntity.selectedStoreType = storeType.type
            persistenceSource.storeInfoDao.updateStoreInfo(storeInfoEntity)
            storeInfoData.value = storeInfoEntity
        }
    }

    /**
     * Copies the listed fields onto the cached entity without replacing it; when passed that same
     * cached object, as the other methods do, nothing changes. Pick-up modes, isMarketPickup and
     * isPlusMarket are not copied.
     */
    fun updateStoreInfo(storeInfoEntity: StoreInfoEntity) {
        storeInfoData.value?.let {
            it.selectedStoreType = storeInfoEntity.selectedStoreType
            it.storeId = storeInfoEntity.storeId
            it.storeCartId = storeInfoEntity.storeCartId
            it.deliveryMarketId = storeInfoEntity.deliveryMarketId
            it.marketCartId = storeInfoEntity.marketCartId
            it.deliveryMarketName = storeInfoEntity.deliveryMarketName
            it.selectedMarketMode = storeInfoEntity.selectedMarketMode
            it.pickupMarketId = storeInfoEntity.pickupMarketId
            it.pickupMarketName = storeInfoEntity.pickupMarketName
            it.pickupPosCode = storeInfoEntity.pickupPosCode
        }
    }

    suspend fun updateMarketInfoAndLoadStoreInfo(marketInfoResponse: MarketInfoResponse) {
        val location = marketInfoResponse.location
        // The store name is checked with orEmpty, so a null location or store fails validation, is
        // reported to Crashlytics and becomes a null delivery market id.
        val marketId = if (storeIdValidationUseCase.isMarketStoreName(location?.store.orEmpty())) {
            location?.store
        } else {
            val errorMessage =
                "Invalid or null deliveryMarketId received from API: ${location?.store}"
            Firebase.crashlytics.recordException(Exception(errorMessage))
            null
        }

        // A null result changes nothing; with no cached entity the result is only cached,
        // otherwise it is saved only when isDifferentFrom reports a change.
        persistenceSource.updateMarketInfoAndGetStoreInfo(
            deliveryMarketId = marketId,
            pickupMarketId = location?.plusStoreResponse?.store,
            marketPickFlag = marketInfoResponse.isPickupActive ?: false,
        )?.let { entity ->
            storeInfoData.value?.let { currentEntity ->
                if (StoreInfoEntity.isDifferentFrom(currentEntity, entity)) saveStoreInfo(entity)
            } ?: run { storeInfoData.value = entity }
        }
    }

    /**
     * Order is storage write, cache update, then onSaved, so the callback already sees the new
     * value.
     */
    suspend fun saveStoreInfo(
        storeInfoEntity: StoreInfoEntity,
        onSaved: (() -> Unit)? = null,
    ) {
        persistenceSource.storeInfoDao.updateStoreInfo(storeInfoEntity)
        storeInfoData.value = storeInfoEntity
        onSaved?.invoke()
    }

    /**
     * Falls back to STORE when no entity is cached or the stored type is neither MARKET nor STORE.
     */
    val selectedStoreType get() = (storeInfoData.value?.selectedStoreType?.let {
        when (StoreType.fromInt(it)) {
            StoreType.MARKET -> StoreType.MARKET
            StoreType.STORE -> StoreType.STORE
            else -> null
        }
    }) ?: StoreType.STORE

    /**
     * Uses the passed storeType, not the selected one; for MARKET, mode 1 gives pickupMarketId and
     * any other mode, null included, gives deliveryMarketId.
     */
    fun getSelectedStoreStrByStoreType(storeType: StoreType): String? {
        val entity = storeInfoData.value
        return entity?.let {
            when( storeType ) {
                StoreType.MARKET ->
                    if (it.selectedMarketMode == 1) it.pickupMarketId
                    else it.deliveryMarketId
                StoreType.STORE -> it.storeId
                else -> null
            }
        }
    }

    /**
     * Unlike selectedStoreType there is no default: null when nothing is cached or the type is
     * unknown.
     */
    val selectedStoreStrForAPIRequest :String? get() = (storeInfoData.value?.selectedStoreType?.let {
        when( StoreType.fromInt(it) ) {
            StoreType.MARKET -> "market"
            StoreType.STORE -> "magaza"
            else -> null
        }
    })

    /**
     * Gives the same result as getSelectedStoreStrByStoreType for the same storeType.
     */
    fun getSelectedStoreIdOrDefaultByStoreType(storeType: StoreType): String? {
        val entity = storeInfoData.value

        return entity?.let {
            when (storeType) {
                StoreType.MARKET ->
                    if (it.selectedMarketMode == 1) it.pickupMarketId
                    else it.deliveryMarketId
                StoreType.STORE -> it.storeId
                else -> null
            }
        }
    }

    /**
     * success runs only for a known type with a non-empty store id; a missing cart id is passed as
     * "". Example: MARKET, mode 1, pickupMarketId "P", marketCartId null gives success("P", "").
     */
    fun getSelectedStoreIdAndCartId(success: (storeId: String, cartId: String) -> Unit) {
        storeInfoData.value?.let {
            val sel = StoreType.fromInt(it.selectedStoreType)
            val values: Pair<String?, String>? = when (sel) {
                StoreType.MARKET -> {
                    val cartId = it.marketCartId ?: ""
                    if (it.selectedMarketMode != 1) it.deliveryMarketId to cartId
                    else it.pickupMarketId to cartId
                }

                StoreType.STORE -> {
                    //store type
                    val cartId = it.storeCartId ?: ""
                    it.storeId to cartId
                }

                else -> null
            }

            if (values != null) {
                val (storeId, cartId) = values
                if (!storeId.isNullOrEmpty()) {
                    success(storeId, cartId)
                }
            }
        }
    }

    /**
     * Clears the pick-up point, then fixes the selection: MARKET with no delivery market and mode
     * 1 falls back to STORE.
     */
    suspend fun clearPickupInfoAndUpdateStoreTypeIfNeeded() {
        storeInfoData.value?.let {
            it.pickupMarketId = null
            it.pickupMarketName = null
            it.pickupPosCode = null

            if( it.selectedStoreType == StoreType.MARKET.type ) {
                if( it.deliveryMarketId.isNullOrEmpty() ) {
                    if( it.selectedMarketMode==1 ) it.selectedStoreType = StoreType.STORE.type
                }
            }

            // Example: deliveryMarketId null and mode 1 gives mode null; deliveryMarketId "D" and
            // mode 1 gives 0, and so does any mode other than 1.
            it.selectedMarketMode = if( !it.deliveryMarketId.isNullOrEmpty() || it.selectedMarketMode!=1 ) 0 else null

            persistenceSource.storeInfoDao.updateStoreInfo(it)
            updateStoreInfo(it)
        }
    }

    /**
     * Clears both cart ids whatever store type is selected.
     */
    suspend fun deleteAllCartId() {
        storeInfoData.value?.let{
            it.marketCartId = null
            it.storeCartId = null
            persistenceSource.storeInfoDao.updateStoreInfo(it)
            updateStoreInfo(it)
        }
    }

    /**
     * Reads storage directly, so its emissions do not depend on the cached LiveData value.
     */
    fun getStoreInfoFlow(): Flow<StoreInfoEntity?> {
        return persistenceSource.storeInfoDao.getFlow()
    }

    val deliveryMarketId: String?
        get() = storeInfoData.value?.deliveryMarketId

    val pickupMarketId: String?
        get() = storeInfoData.value?.pickupMarketId

    /**
     * Same mode rule as the by-type lookups: mode 1 picks the pick-up market, everything else the
     * delivery market.
     */
    val marketId: String?
        get() = storeInfoData.value?.let {
            if (it.selectedMarketMode != 1) {
                it.deliveryMarketId
            } else {
                it.pickupMarketId
            }
        }

    /**
     * Gives "" unless MARKET is selected and mode is 1, or when the pos code is null.
     */
    val marketPosCodeWhenMarketSelected : String get() =
        if( getIsMarketSelected() && getIsMarketPickup() ) storeInfoData.value?.pickupPosCode ?: "" else ""

    val isPlusMarket: Boolean
        get() = storeInfoData.value?.isPlusMarket ?: false

    /**
     * For MARKET it goes through marketId, so the market mode picks the id.
     */
    fun getSelectedStoreId(): String? {
        return storeInfoData.value?.let {
            when( StoreType.fromInt(it.selectedStoreType) ){
                StoreType.MARKET -> marketId
                StoreType.STORE -> it.storeId
                else -> null
            }
        }
    }

    /**
     * false when nothing is cached.
     */
    fun getIsMarketSelected() : Boolean {
        return storeInfoData.value?.let {
            it.selectedStoreType == StoreType.MARKET.type
        } ?: false
    }

    val isMarketSelected: Boolean
        get() = getIsMarketSelected()

    /** Whether the market's order is picked up (the stored market pick-up flag). */
    val isMarketPickup: Boolean
        get() = storeInfoData.value?.isMarketPickup ?: false

    /** [getSelectedStoreId] by the property name most callers use. */
    val selectedStoreId: String?
        @JvmName("selectedStoreId") get() = getSelectedStoreId()

    /**
     * Turns the store's (isStore) or the market's pick-up mode on or off, and stores the entity.
     */
    suspend fun updatePickupMode(isStore: Boolean, isPickUpMode: Boolean) {
        storeInfoData.value?.let {
            if (isStore) it.pickupStoreMode = isPickUpMode else it.pickupMarketMode = isPickUpMode
            persistenceSource.storeInfoDao.updateStoreInfo(it)
            updateStoreInfo(it)
        }
    }

    /**
     * Sets the pick-up mode of the store (isStore) or market together with the pick-up point (pos
     * code, name, market id) and the market pick-up flag; a non-null storeType becomes the selected
     * store type.
     */
    suspend fun updatePickUpModeAndPosInfo(
        isPickUpMode: Boolean,
        posCode: String?,
        posName: String?,
        pickupMarketId: String?,
        storeType: Int?,
        isMarketPickup: Boolean,
        isStore: Boolean,
    ) {
        // posCode, posName and pickupMarketId are assigned as given, so passing null clears them;
        // only storeType is skipped when null.
        storeInfoData.value?.let {
            if (isStore) it.pickupStoreMode = isPickUpMode else it.pickupMarketMode = isPickUpMode
            it.pickupPosCode = posCode
            it.pickupMarketName = posName
            it.pickupMarketId = pickupMarketId
            storeType?.let { type -> it.selectedStoreType = type }
            it.isMarketPickup = isMarketPickup
            persistenceSource.storeInfoDao.updateStoreInfo(it)
            updateStoreInfo(it)
        }
    }

    /**
     * false when nothing is cached or another type is selected.
     */
    fun getIsStoreSelected() : Boolean {
        return storeInfoData.value?.let {
            it.selectedStoreType == StoreType.STORE.type
        } ?: false
    }

    /**
     * Reads selectedMarketMode, not the stored isMarketPickup flag that the isMarketPickup
     * property returns.
     */
    fun getIsMarketPickup(): Boolean =
        storeInfoData.value?.let { it.selectedMarketMode == 1 } ?: false

    val selectedMarketMode: Int? get() {
        return storeInfoData.value?.let {
            it.selectedMarketMode
        }
    }

    /**
     * Both conditions must hold; either alone gives false.
     */
    fun getIsMarketPickUpAndMarketSelected(): Boolean {
        return storeInfoData.value?.let {
            it.selectedMarketMode == 1 && it.selectedStoreType == StoreType.MARKET.type
        } ?: false
    }
    /**
     * Always non-null: "" when nothing is cached, the type is unknown or the cart id for the
     * selected type is null.
     */
    val selectedCartId: String
        get() = storeInfoData.value?.let {
            when (StoreType.fromInt(it.selectedStoreType)) {
                StoreType.MARKET -> it.marketCartId ?: ""
                StoreType.STORE -> it.storeCartId ?: ""
                else -> ""
            }
        } ?: ""
}
