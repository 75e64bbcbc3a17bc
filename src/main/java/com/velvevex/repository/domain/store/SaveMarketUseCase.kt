/*
 * Saves a chosen market or pickup point, syncing the cart first when asked. Both save methods run
 * cartSync, pass a Failure straight on, and otherwise collect storeUseCase.saveStoreInfo;
 * saveSelectedMarket also emits the chosen market once the save is done. Each emission publishes
 * the selection on marketEvents when click-and-collect is set or the entity's store type differs
 * from the one selected at call time. An exception fires marketSignals instead, and cartEvents is
 * true while the flow runs and false after it ends.
 */
package com.velvevex.repository.domain.store

import app.model.address.TempSelectedMarket
import app.model.address.TempSelectedPickupPoint
import cartsync.CartSyncEvents
import cartsync.CartSyncStatus
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.domain.cartoperations.SetDeliveryModeUseCase
import com.velvevex.repository.domain.cartoperations.ValidateCartUseCase
import com.velvevex.repository.domain.checkout.address.shippingaddress.SendShippingAddressRequestUseCase
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import app.common.util.EventTrigger
import app.common.util.TrackedLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import app.store2.StoreSession
import app.checkout.state.Failure
import app.checkout.state.Success

class SaveMarketUseCase(
    val validateCartUseCase: ValidateCartUseCase,
    val cartUseCase: SetDeliveryModeUseCase,
    val storeUseCase: StoreUseCase,
    val cartPreviewUseCase: CartPreviewUseCase,
    val cartOperationsUseCase: FetchCartPreviewAndSaveCartIdUseCase,
    val shippingAddressUseCase: SendShippingAddressRequestUseCase,
    val cartSyncEvents: CartSyncEvents,
    val cartSyncStatus: CartSyncStatus,
    val cartSyncErrors: CartSyncStatus,
    val authUseCase: AuthenticationUseCase,
    val gustoMarketInfoUseCase: StoreSession
) {
    val marketEvents = TrackedLiveData<Any>()
    /**
     * The same instance as marketEvents, not a separate source.
     */
    val marketEventsFlow = marketEvents
    /**
     * Fired by the catch step of either save method when the flow throws.
     */
    val marketSignals = EventTrigger()
    val marketSignalsFlow = marketSignals

    val cartEvents = TrackedLiveData<Any?>()
    val cartSignals = EventTrigger()

    fun saveSelectedMarket(
        tempSelectedMarket: TempSelectedMarket,
        isClickAndCollect: Boolean,
    ): Flow<Any?> {
        // Read when the method is called, not when the flow is collected, so the comparison below
        // is against the type selected before this save.
        val storeType = storeUseCase.getSelectedStoreType()
        val shouldSyncCart = tempSelectedMarket.isMarketDifferent
        val storeInfoEntity = tempSelectedMarket.storeInfoEntity
        return cartSync(
            storeInfoEntity,
            shouldSyncCart
        ).transformLatest {
            // A failed cart sync skips the save, so the stored store info stays unchanged.
            if (it is Failure) {
                emit(it)
            } else {
                // The save's own emissions pass through first, then the selected market.
                emitAll(storeUseCase.saveStoreInfo(storeInfoEntity))
                emit(tempSelectedMarket)
            }
        }.onEach {
            // Runs for every emission, including a Failure and each save item, so marketEvents can
            // be set several times per save. Example: isClickAndCollect false, selected type
            // STORE, entity type MARKET, so it publishes.
            if (isClickAndCollect || storeType != StoreType.fromInt(storeInfoEntity.selectedStoreType)) {
                marketEvents.setValue(tempSelectedMarket)
            }
        }.catch {
            marketSignals.call()
        }.onStart {
            cartEvents.setValue(true)
        }.onCompletion {
            cartEvents.setValue(false)
        }
    }

    fun savePickupPoint(
        selectTempSelectedPickupPoint: TempSelectedPickupPoint,
        isClickAndCollect: Boolean,
    ): Flow<Any?> {
        val storeType = storeUseCase.getSelectedStoreType()
        val shouldSyncCart = selectTempSelectedPickupPoint.isMarketDifferent
        val storeInfoEntity = selectTempSelectedPickupPoint.storeInfoEntity
        return cartSync(
            storeInfoEntity,
            shouldSyncCart
        ).transformLatest {
            if (it is Failure) {
                emit(it)
            } else {
                // Unlike saveSelectedMarket, nothing follows the save, so marketEvents sees only
                // the save's emissions or the Failure.
                emitAll(storeUseCase.saveStoreInfo(storeInfoEntity))
            }
        }.onEach {
            if (isClickAndCollect || storeType != StoreType.fromInt(storeInfoEntity.selectedStoreType)) {
                marketEvents.setValue(selectTempSelectedPickupPoint)
            }
        }.catch {
            marketSignals.call()
        }.onStart {
            cartEvents.setValue(true)
        }.onCompletion {
            cartEvents.setValue(false)
        }
    }

    fun cartSync(
        storeInfoEntity: StoreInfoEntity,
        isClickAndCollect: Boolean,
    ): Flow<Any> {

        val storeType = StoreType.fromInt(storeInfoEntity.selectedStoreType)

        // For a market the id follows selectedMarketMode: mode 0 gives deliveryMarketId, mode 1
        // pickupMarketId, any other mode an empty string; a STORE uses storeId, and any other type
        // gets an empty id.
        val storeId = when (storeType) {
            StoreType.MARKET -> {
                when (storeInfoEntity.selectedMarketMode) {
                    0 ->
                        storeInfoEntity.deliveryMarketId ?: ""

                    1 ->
                        storeInfoEntity.pickupMarketId ?: ""

                    else -> ""
                }
            }

            StoreType.STORE -> storeInfoEntity.storeId ?: ""
            else -> ""
        }

        // The same mode-1 market test as above, done on the raw type value; only then does posCode
        // get a value.
        val isMarketPickup =
            storeInfoEntity.selectedStoreType == StoreType.MARKET.type && storeInfoEntity.selectedMarketMode == 1

        val pickupMode =
            if (isMarketPickup)
                "pickup"
            else
                ""

        val posCode =
            if (isMarketPickup)
                // A missing pos code becomes an empty string, not null.
                storeInfoEntity.pickupPosCode ?: ""
            else
                ""

        // A logged-out user, or a call where no sync is wanted, gets no cart request. One Success
        // with null data is emitted, so the callers go on to save the store info.
        if (!isClickAndCollect || !authUseCase.tokenInfoWrapper.isLogin()) return flowOf(Success(null, null))

        // Every cart-preview emission, a Failure included, is returned unchanged, so the save
        // methods decide whether to go on.
        return cartOperationsUseCase.fetchCartPreview(
            storeInfoEntity.selectedStoreType,
            storeId,
            posCode,
            true
        ).map {
            it
        }.transformLatest {
            emit(it)
        }.transformLatest {
            emit(it)
        }
    }

}
