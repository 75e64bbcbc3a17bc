/*
 * Holds a market or pickup point that the user has picked but not yet saved, and persists it
 * through the store selection helper. selectMarket either saves the market at once or raises
 * pickupEvents for a pickup-only market, after which saveSelectedPickupPoint is expected once
 * pendingPickupPoint is set. Either save clears all four pending fields only when the save flow
 * reports success, so a failed save leaves the choice in place.
 */
package com.telvonia.v2.deliverypreferenceselection

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.domain.store.StoreSelectionHelper
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.StoreType
import event.SingleLiveEvent
import kotlinx.coroutines.launch
import market.MarketModel
import market.PickupPointModel
import preference.DeliveryPreferenceRepository
import session.UserSession

class LorveRiaSharedViewModel(
    val storeSelectionHelper: StoreSelectionHelper,
    val userSession: UserSession,
    val preferenceSource: DeliveryPreferenceRepository,
    val changeStoreUseCase: ChangeStoreUseCase,
    val storeUseCase: StoreUseCase
) : BaseViewModel<Any?>() {

    var pendingMarket: MarketModel? = null
    var pendingPickupPoint: PickupPointModel? = null
    var pendingMarketFlag: Boolean = false
    var pendingPickupFlag: Boolean = false
    var isPending: Boolean = false

    val marketEvents = SingleLiveEvent<Any?>()
    val pickupEvents = SingleLiveEvent<Any?>()
    val cartEvents = SingleLiveEvent<Any?>()

    override suspend fun load() {}

    fun shouldChangedToStore() {
        viewModelScope.launch {
            changeStoreUseCase(StoreType.STORE, false)
        }
    }

    fun saveSelectedMarket() {
        // Throws if no market is pending, so callers must set pendingMarket first, as selectMarket
        // does.
        val market = pendingMarket!!

        // The flag is read here, when the save flow is built, before the success block resets it.
        safeLaunchIn(
            onEachSuccess(
                {
                    pendingMarket = null
                    pendingPickupPoint = null
                    pendingMarketFlag = false
                    pendingPickupFlag = false
                },
                storeSelectionHelper.saveMarket(
                    market,
                    pendingMarketFlag
                )
            ),
            viewModelScope
        )
    }

    fun saveSelectedPickupPoint() {
        // Same precondition as the market save: pendingPickupPoint must be set, or this throws.
        val pickup = pendingPickupPoint!!
        safeLaunchIn(
            onEachSuccess(
                {
                    pendingMarket = null
                    pendingPickupPoint = null
                    pendingMarketFlag = false
                    pendingPickupFlag = false
                },
                storeSelectionHelper.savePickupPoint(
                    pickup,
                    pendingPickupFlag
                )
            ),
            viewModelScope
        )
    }

    fun selectMarket(tempSelectedMarket: MarketModel) {
        pendingMarket = tempSelectedMarket
        // A pickup-only market is not saved yet; the event lets observers collect a pickup point
        // first, and pendingMarket stays set in the meantime.
        if (tempSelectedMarket.isPickupOnly) {
            pickupEvents.call()
        } else {
            saveSelectedMarket()
        }
    }
}
