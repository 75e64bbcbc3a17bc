/*
 * Loads the entrance screen's content, exposes texts derived from it, and saves the user's store
 * choice. loadData collects the interactor's results: a success stores the EntranceContent in
 * content, which every mapped LiveData and screenState read from, and each outcome turns
 * loadingState off. Choosing the store sets loadingState, asks the pickup-mode interactor, then
 * saveSelectedStore builds a StoreInfoEntity and saves it through storeInfoWrapper. An init
 * coroutine turns each marketLinkEvent emission into a navigation event on the buffered uiEvents
 * channel, which the screen reads as uiState.
 */
package com.telvonia.v2.entrance

import app.checkout.state.ErrorResult
import results.Loading
import result.SuccessResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import app.checkout.state.ErrorData
import com.velvevex.repository.interactors.entrance.EntranceInteractor
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import preferences.PrefManager
import cart.CartManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EntranceViewModel(
    private val entranceInteractor: EntranceInteractor,
    private val storeInfoWrapper: StoreInfoWrapper,
    private val preferencesStore: PrefManager,
    private val storePickUpModeInteractor: StorePickUpModeInteractor,
    private val sharedValues: SharedValues,
    private val mergeCartsUseCase: MergeCartsUseCase,
    private val cartManager: CartManager,
) : BaseViewModel() {

    /** The entrance content the server sent; the texts below are read from it. */
    private val content = MutableLiveData<EntranceContent>()

    /**
     * Each mapped LiveData recomputes from the latest content only while it has an active
     * observer, so all of them show the same server response.
     */
    val storeHeading1 = content.map { it.mainPageStoreContent.storeHeading1 }

    val storeContent1 =
        content.map { it.mainPageStoreContent.storeContent1 }

    val storeHeading2 = content.map { it.mainPageStoreContent.storeHeading2 }

    /**
     * Puts a space before the first item and ", " before each later one, so ["A", "B"] becomes "
     * A, B" with a leading space, and an empty list gives an empty string; screenState's
     * joinToString turns the same list into "A, B".
     */
    val storeContent2 = content.map { response ->
        var storeContent2Adapted = ""

        response.mainPageStoreContent.storeContent2.forEachIndexed { index, s ->
            storeContent2Adapted = if (index == 0) {
                "$storeContent2Adapted $s"
            } else {
                "$storeContent2Adapted, $s"
            }
        }

        storeContent2Adapted
    }

    val marketContent1 =
        content.map { it.mainPageMarketContent.marketContent1 }

    val marketHeading3 = content.map { it.mainPageMarketContent.marketHeading3 }

    val marketImageUrl = content.map { it.mainPageMarketContent.marketImageUrl }

    val storeImageUrl = content.map { it.mainPageStoreContent.storeImageUrl }

    private val events = Channel<Any>()

    /**
     * receiveAsFlow hands each sent element to exactly one collector, and elements are not
     * replayed to later collectors.
     */
    val eventFlow = events.receiveAsFlow()


    /**
     * Each emission is handled by its result type; all three branches end by setting loadingState
     * to false.
     */
    override suspend fun loadData() {
        entranceInteractor.execute(Loading()).collect {
            when (it) {
                is SuccessResult -> {
                    handleSuccess(
                        content = it.data,
                        response = it.responseMessage
                    )
                }
                is ErrorResult -> {
                    handleError(
                        errorResult = it.error
                    )
                }
                is ErrorResult2 -> handleFailure(it)
            }
        }
    }

    /**
     * Asks for pickup mode with isStore = true. A success saves the store with the server's
     * isStorePickUpActive, an ErrorResult saves it with false, and an ErrorResult2 saves nothing
     * and only ends loading.
     */
    fun storePickUpMode() {
        viewModelScope.launch {
            storePickUpModeInteractor.execute(
                StorePickUpModeInteractor.StorePickUpModeParams(
                    StorePickUpModeDto(
                        isStore = true
                    )
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        saveSelectedStore(this@EntranceViewModel, it.data.isStorePickUpActive)
                    }
                    is ErrorResult -> {
                        saveSelectedStore(this@EntranceViewModel, false)
                    }
                    is ErrorResult2 -> handleFailure(it)

                }
            }
        }
    }

    /**
     * Works through the passed model's scope and dependencies rather than this instance's;
     * storePickUpMode passes this@EntranceViewModel, so both are the same object there.
     */
    fun saveSelectedStore(model: EntranceViewModel, marketPickup: Boolean) {
        val storeType = StoreType.STORE

        // Runs in the model's viewModelScope, so the save is cancelled if that view model is
        // cleared first.
        model.viewModelScope.launch {
            val storeInfoEntity = when (storeType) {
                StoreType.MARKET -> {
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_city_name",
                        ""
                    ).apply()
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_town_name",
                        ""
                    ).apply()
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_district_name",
                        ""
                    ).apply()
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_city_code",
                        ""
                    ).apply()
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_town_code",
                        ""
                    ).apply()
                    model.preferencesStore.sharedPreferences.edit().putString(
                        "selected_district_code",
                        ""
                    ).apply()

                    StoreInfoEntity(
                        selectedStoreType = storeType.type,
                        storeId = "magaza-magaza-store",
                        pickupMarketId = "magaza-magaza-store",
                        deliveryMarketId = null
                    )
                }
                // The store entity carries the pickup flag passed in, for example false when the
                // pickup-mode request ended in an ErrorResult.
                StoreType.STORE -> StoreInfoEntity(
                    selectedStoreType = storeType.type,
                    storeId = "magaza-magaza-store",
                    isMarketPickup = marketPickup
                )
            }

            // Once saved, hand the chosen market's id to the cart
            model.storeInfoWrapper.saveStoreInfo(storeInfoEntity) {
                // Only an entity whose type matches the market's sets the cart's market id: the
                // pickup id when isMarketPickup is true, the delivery id when it is false. A null
                // flag or a null id sets nothing.
                if (storeInfoEntity.selectedStoreType == StoreType.MARKET.type) {
                    if (storeInfoEntity.isMarketPickup == true) {
                        storeInfoEntity.pickupMarketId?.let { marketId ->
                            model.cartManager.setMarketId(marketId)
                        }
                    }
                    if (storeInfoEntity.isMarketPickup == false) {
                        storeInfoEntity.deliveryMarketId?.let { marketId ->
                            model.cartManager.setMarketId(marketId)
                        }
                    }
                }
            }
        }
    }

    /** True while the content loads or a choice is being saved. */
    val loadingState = MutableLiveData(true)

    /**
     * The entrance screen's texts and buttons: the store's headings from the server; a user with
     * no store saved yet sees the first-time layout.
     */
    val screenState: LiveData<EntranceScreenState> = content.map {
        // Built again for each new content. isUserFirstTime reads storeInfoData when content
        // arrives, so a store saved afterwards does not change it until the next content.
        EntranceScreenState(
            title = it.mainPageStoreContent.storeHeading1,
            subTitle1 = it.mainPageStoreContent.storeContent1,
            subTitle2 = it.mainPageStoreContent.storeContent2.joinToString(", "),
            isUserFirstTime = storeInfoWrapper.storeInfoData.value == null
        )
    }

    /** Holds the app link the app was opened with. */
    val deepLinkHolder: SharedValues get() = sharedValues

    /** Raised when the app link points to the market: the delivery preference is chosen first. */
    val marketLinkEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * A buffered channel, so the init collector's send does not suspend until the default buffer
     * is full, even when the screen is not collecting yet.
     */
    private val uiEvents = Channel<EntranceUiEvent>(Channel.BUFFERED)

    /** One-off navigation events for the screen. */
    val uiState = uiEvents.receiveAsFlow()

    val errorEvents = EntranceErrorEvents()

    /**
     * Collects for as long as viewModelScope lives. marketLinkEvent has no replay, so emissions
     * made before this collector subscribes are not forwarded.
     */
    init {
        viewModelScope.launch {
            marketLinkEvent.collect { uiEvents.send(EntranceUiEvent.OpenLorveRia) }
        }
    }

    /**
     * The store ("magaza") is chosen: its pickup mode is asked for and the store is saved; the
     * activity goes on to the tabs once it is saved.
     */
    fun onMagazaSelected() {
        // Set before the request starts. Of the paths that follow, only an ErrorResult2 reaches
        // handleFailure and sets it back to false.
        loadingState.value = true
        storePickUpMode()
    }

    /**
     * A null or non-EntranceContent payload leaves content unchanged, so the texts keep their
     * previous values while the message is still posted and loading still ends. Assigning value
     * must happen on the main thread.
     */
    private fun handleSuccess(content: Any?, response: BaseResponseMessage?) {
        (content as? EntranceContent)?.let { this.content.value = it }
        postMessage(response)
        loadingState.value = false
    }

    /**
     * The error is passed to postError, then loading ends, so the screen does not stay in its
     * loading state.
     */
    private fun handleError(errorResult: ErrorData) {
        postError(errorResult)
        loadingState.value = false
    }

    /**
     * The failure result itself is not read. Only the loading flag is cleared.
     */
    private fun handleFailure(result: ErrorResult2) {
        loadingState.value = false
    }
}
