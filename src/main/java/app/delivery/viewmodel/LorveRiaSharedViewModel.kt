package app.delivery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.EventTrigger
import app.model.address.TempSelectedMarket
import app.model.address.TempSelectedPickupPoint
// Kept out: ChainHelper and VariantHolder can't compile (decompiled merges of unrelated classes on obfuscated and
// missing library classes; README), and nothing here reads the fields below:
// import app.store.session.ChainHelper
// import app.util.VariantHolder
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.domain.store.SaveMarketUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.v2.storeinitdomain.impl.FetchMarketInfoUseCase
import app.checkout.state.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class LorveRiaSharedViewModel(
    val storeUseCase: SaveMarketUseCase,
    // Kept out with ChainHelper and VariantHolder (see the imports):
    // private val settingsRepository: ChainHelper,
    // private val deliveryRepository: VariantHolder,
    private val changeStoreUseCase: ChangeStoreUseCase,
    val storeDataSource: StoreUseCase,
    private val authenticationManager: AuthenticationUseCase,
    val storeInitManager: FetchMarketInfoUseCase
) : ViewModel() {

    val marketEvent = EventTrigger()
    val loginEvent = EventTrigger()
    val pickupPointEvent = EventTrigger()
    /** Called by the delivery-to-address page when its address list is to be reloaded. */
    val addressUpdatedEvent = EventTrigger()
    /** A market or pick-up point chosen here is saved: the home page loads again (HomeFragment's reload hook). */
    val lorveRiaChanged = EventTrigger()

    /**
     * With receiveAsFlow, each result goes to only one collector and is not replayed to a later
     * one.
     */
    private val resultChannel = Channel<Unit>()
    val resultFlow = resultChannel.receiveAsFlow()

    var selectedMarket: TempSelectedMarket? = null
    var selectedPickupPoint: TempSelectedPickupPoint? = null

    var marketFlag = false
    var pickupPointFlag = false

    var shouldRefreshDeliveryOptions = false

    /**
     * Fetches the market of the chosen district (the delivery market saved with the store info)
     * and, once it is there, makes the market the store the app works with.
     */
    fun switchToSelectedMarket(storeInitUseCase: FetchMarketInfoUseCase): Flow<Any?> =
        storeInitUseCase.fetchInfo().onEachSuccess {
            changeStoreUseCase(StoreType.MARKET, true)
        }

    /** Goes back to the store; the switch runs in this view model's scope and is not awaited. */
    fun shouldChangedToStore() {
        viewModelScope.launch {
            changeStoreUseCase(StoreType.STORE, false)
        }
    }

    /**
     * Call through selectMarket first: selectedMarket must already be set, or the !! below throws
     * NullPointerException.
     */
    fun saveSelectedMarket() {
        if (selectedMarket?.isMarketDifferent == true) {
            viewModelScope.launch {
            }
        }
        val selectedMarket = selectedMarket!!
        storeUseCase.saveSelectedMarket(selectedMarket, marketFlag)
            .onEach {
                // Once saved, no choice is pending (as the sheet's other copy of this view model has it).
                if (it is Success) { this.selectedMarket = null; selectedPickupPoint = null; lorveRiaChanged.call() }
            }
            .safeLaunchIn(viewModelScope)
    }

    fun saveSelectedPickupPoint() {
        if (selectedPickupPoint?.isMarketDifferent == true) {
            // Reporting does not stop the save. savePickupPoint still runs when the market
            // differs.
            resultChannel.trySend(Unit)
        }
        val selectedPickupPoint = selectedPickupPoint!!
        storeUseCase.savePickupPoint(selectedPickupPoint, pickupPointFlag)
            .onEach {
                if (it is Success) { selectedMarket = null; this.selectedPickupPoint = null; lorveRiaChanged.call() }
                // The point's name, which the sheet's pick-up page shows once told (the save step that wrote it,
                // SavePickupPointPreferences, stays out with its holders; README).
                if (it is Success) {
                    storeInitManager.preferencesHolder.sharedPreferences.edit().putString("display_name_for_market", selectedPickupPoint.pickUpPoint?.displayName).apply()
                    pickupPointEvent.call()
                }
            }
            .safeLaunchIn(viewModelScope)
    }

    fun selectMarket(tempSelectedMarket: TempSelectedMarket) {
        selectedMarket = tempSelectedMarket
        // A logged-in user who picks a different market gets a login event instead of an immediate
        // save. selectedMarket is kept, so saveSelectedMarket can run later. Any other case saves
        // at once.
        if (authenticationManager.tokenInfoWrapper.isLogin() && tempSelectedMarket.isMarketDifferent) {
            loginEvent.call()
        } else {
            saveSelectedMarket()
        }
    }

    fun selectPickupPoint(tempSelectedPickupPoint: TempSelectedPickupPoint) {
        selectedPickupPoint = tempSelectedPickupPoint
        if (authenticationManager.tokenInfoWrapper.isLogin() && tempSelectedPickupPoint.isMarketDifferent) {
            loginEvent.call()
        } else {
            saveSelectedPickupPoint()
        }
    }
}
