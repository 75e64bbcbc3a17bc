/*
 * Drives the pickup-from-store screen: it takes its arguments from the SavedStateHandle and seeds
 * the product header from them. It then loads pickup info and the store list, and follows the cart
 * preview for the toolbar count. Screen state lives in MutableStateFlows, while one-off events
 * such as the size dialog, an added item or a failure go through Channels. City filter clicks
 * rebuild the shown store list, keeping the chosen store only while it is still shown, and
 * add-to-cart sends the chosen variant and store. All work runs in viewModelScope and ends when
 * the view model is cleared.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import app.pdp.pickupfromstore.PickupEffect
import app.pdp.pickupfromstore.PickupHeaderStatusViewState
import app.pdp.pickupfromstore.PickupHeaderViewState
import app.pdp.pickupfromstore.PointOfServiceStatusViewState
import app.pdp.pickupfromstore.PointOfServiceViewState
import app.pdp.pickupfromstore.ShowSizeVariantSelectionDialog

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingStateAlt

import app.pos.PointOfServiceCityFilterViewState

import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem
import app.pointofservice.PointOfServices
import app.model.pickup.PickupInfoForStore

import app.toolbar.ToolbarCartState

import pickupinfo.PickupInfoUseCase

import app.analytics.ItemAnalyticsMapper

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.marketing.wawlabs.SendWawlabsDataEventsUseCase
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType

import java.io.Serializable
import java.util.ArrayList

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.checkout.state.Success
import app.cart2.CartPreview
import com.telvonia.v2.pdp.domain.PointsOfServiceForStoreMapper
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServiceResponse

import numbers.unboxOrOne

import app.compat.TaggedValue

import com.velvevex.repository.v2.pickupoperations.data.repository.PickupRepository
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMagazaRequest

class PickupFromStoreViewModel(
    private val pickupInfoUseCase: PickupInfoUseCase,
    private val listingRemoteSource: PickupRepository,
    private val cartPreviewUseCase: CartPreviewUseCase,
    val tokenInfoWrapper: TokenInfoWrapper,
    private val cryptoHelper: MarketingManager,
    private val marketingTracker: SendWawlabsDataEventsUseCase,
    private val taggedValue: TaggedValue,
    private val itemAnalyticsMapper: ItemAnalyticsMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction under the key pickupFromStoreArguments. A missing key or a null
     * value throws IllegalArgumentException, so the view model cannot be built without these
     * arguments.
     */
    private val arguments: PickupFromStoreArguments = run {
        if (!savedStateHandle.contains("pickupFromStoreArguments")) {
            throw IllegalArgumentException("Required argument \"pickupFromStoreArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(PickupFromStoreArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(PickupFromStoreArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                PickupFromStoreArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<PickupFromStoreArguments>("pickupFromStoreArguments")
            ?: throw IllegalArgumentException("Argument \"pickupFromStoreArguments\" is marked as non-null but was passed a null value")
    }
    /**
     * Starts empty with SINGLE_VARIANT; init fills it from the arguments, and the pickup info load
     * adds the rest.
     */
    private val _productHeaderState = MutableStateFlow(
        PickupHeaderViewState(null, null, false, ProductHeaderInfo(), VariantType.SINGLE_VARIANT, null)
    )
    val productHeaderState = _productHeaderState
    private val _productState = MutableStateFlow(PickupHeaderStatusViewState(InitialStatus))
    val productState = _productState.asStateFlow()
    private val _selectedPointOfService = MutableStateFlow<PointOfServiceViewState?>(null)
    val selectedPointOfService = _selectedPointOfService
    private val _cityFilterState = MutableStateFlow(PointOfServiceCityFilterViewState(emptyList(), null))
    val cityFilterState = _cityFilterState.asStateFlow()
    /**
     * Starts as loading, and only a successful fetchPointsOfServiceForStore moves it to
     * EmptyStatus or ContentStatus.
     */
    private val _pointOfServiceState = MutableStateFlow(PointOfServiceStatusViewState(LoadingStateAlt))
    val pointOfServiceState = _pointOfServiceState.asStateFlow()
    /**
     * Both channels are rendezvous channels, so trySend succeeds only while a collector is
     * waiting. An event sent with no active collector is not delivered.
     */
    private val _showSizeVariantSelectionDialog = Channel<ShowSizeVariantSelectionDialog>()
    val showSizeVariantSelectionDialogEventFlow = _showSizeVariantSelectionDialog.receiveAsFlow()
    val _pickupEffect = Channel<PickupEffect>()
    val pickupEffectFlow = _pickupEffect.receiveAsFlow()
    private val _toolbarCartState = MutableStateFlow(ToolbarCartState(0))
    val toolbarCartState = _toolbarCartState.asStateFlow()

    /**
     * Runs after every property declared above it, because Kotlin initializes properties and init
     * blocks in source order. The flows and arguments used here must stay declared before this
     * block.
     */
    init {
        observeCartPreviewFlow()
        _productHeaderState.update {
            it.copy(
                selectedVariantItem = arguments.selectedVariantItem,
                sizeVariants = arguments.sizeVariants,
                productHeaderInfo = arguments.productHeaderInfo,
                variantType = arguments.variantType,
            )
        }
        // Both loads start at once and finish independently; neither waits for the other.
        fetchPickupInfoFromStore()
        fetchPointsOfServiceForStore(arguments.productId)
    }

    /**
     * Public so it can be called again, and each call starts another collection in viewModelScope.
     * A failure only emits TrackFailureEvent and leaves the store state unchanged.
     */
    fun fetchPointsOfServiceForStore(productId: String) {
        listingRemoteSource.fetchPointsOfServiceForStore(PointOfServicesForMagazaRequest(productId))
            .onEachSuccess { data ->
                // The server's points become the page's list and its cities the city filter, none chosen.
                val pointsOfService = PointsOfServiceForStoreMapper(data as List<PointOfServiceResponse>?)
                    ?: PointOfServices(emptyList(), emptyList())
                // Both the original list and the by-city list start as the full list, with no
                // store selected.
                _selectedPointOfService.value = PointOfServiceViewState(
                    pointsOfService.pointOfServiceItemList, pointsOfService.pointOfServiceItemList, null
                )
                _cityFilterState.value = PointOfServiceCityFilterViewState(pointsOfService.pointOfServiceCityFilter, null)
                // An empty list shows the empty state, and any store at all shows content.
                _pointOfServiceState.update {
                    it.copy(status = if (pointsOfService.pointOfServiceItemList.isEmpty()) EmptyStatus else ContentStatus)
                }
            }
            .onEachFailure { failure ->
                _pickupEffect.trySend(PickupEffect.TrackFailureEvent(failure.error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * On success it stores the pickup info, turns on the estimated delivery text and marks the
     * header content as loaded. On failure only the failure event is sent, so the header status
     * stays at InitialStatus.
     */
    private fun fetchPickupInfoFromStore() {
        pickupInfoUseCase()
            .onEachSuccess { pickupInfo ->
                _productHeaderState.update {
                    it.copy(pickupInfoForStore = pickupInfo as PickupInfoForStore?, shouldEstimatedDeliveryDateTextVisible = true)
                }
                _productState.update { it.copy(status = ContentStatus) }
            }
            .onEachFailure { failure ->
                _pickupEffect.trySend(PickupEffect.TrackFailureEvent(failure.error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only a Success whose data is a CartPreview updates the toolbar count; any other state is
     * skipped, so the last count remains.
     */
    private fun observeCartPreviewFlow() {
        cartPreviewUseCase.state
            .onEach { result ->
                val cartPreview = (result as? Success)?.data as? CartPreview ?: return@onEach
                _toolbarCartState.update {
                    it.copy(
                        productCount = cartPreview.totalProductCount
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the selected variant's index within sizeVariants, together with all variant values,
     * for the dialog to show.
     */
    fun showDialogForSelectVariant() {
        val selectedVariant = _productHeaderState.value.selectedVariantItem
        val variantList = _productHeaderState.value.sizeVariants
        // indexOfLast picks the last matching code: with codes A, B, B and B selected, the index
        // is 2. No selection, no list or no match gives -1.
        val selectedIndex = if (variantList.isNullOrEmpty() || selectedVariant == null) -1
        else variantList.indexOfLast { item -> item.code == selectedVariant.code }

        val toDialog = ShowSizeVariantSelectionDialog(
            Pair(selectedIndex, _productHeaderState.value.sizeVariants?.map { item -> item.value } ?: listOf())
        )
        _showSizeVariantSelectionDialog.trySend(toDialog)
    }

    /**
     * Toggles the clicked city and narrows the store list to it, keeping the current store only if
     * it appears in the narrowed list.
     */
    fun cityFilterClick(
        cityFilterItem: PointOfServiceCityFilter?,
        existPosList: List<PointOfServiceCityFilter>,
        posListFiltered: List<PointOfServiceItem>
    ) {
        // Stays as the clicked item as passed in, not the rebuilt copy, unless the click clears
        // the selection.
        var selectedPOS = cityFilterItem
        val selectedCode = cityFilterItem?.code
        // Every city is rebuilt unselected except the clicked one, which flips. With IST selected,
        // clicking ANK selects only ANK, and clicking IST again leaves none selected.
        val newPointOfServiceCityList = existPosList.mapTo(ArrayList(existPosList.size)) { item ->
            if (item.code == selectedCode) {
                val wasSelected = item.isSelected
                // Clicking the already selected city clears the city selection
                if (wasSelected) {
                    selectedPOS = null
                }
                PointOfServiceCityFilter(
                    code = item.code,
                    name = item.name,
                    isSelected = !wasSelected
                )
            } else {
                PointOfServiceCityFilter(
                    code = item.code,
                    name = item.name,
                    isSelected = false
                )
            }
        }
        val updatedFilter = PointOfServiceCityFilterViewState(
            pointOfServiceCityFilterList = newPointOfServiceCityList,
            selectedCityFilter = selectedPOS
        )
        // Read before the state is replaced, so the current store choice can carry over.
        val existingSelectedPOS = _selectedPointOfService.value?.selectedPointOfServiceItem
        val filteredPosListResult = posListFiltered.filter { it.cityCode == selectedPOS?.code }
        var selectedPointOfServiceItem: PointOfServiceItem? = null
        // When the city filter leaves nothing, the full input list is shown instead of an empty
        // one.
        val updatedPOSListFiltered = (filteredPosListResult.ifEmpty { posListFiltered })
            .mapTo(ArrayList(posListFiltered.size)) { posItem ->
                val isSelected = posItem.posCode == existingSelectedPOS?.posCode
                // Stores are matched by posCode. If the previous choice is not in the shown list,
                // the selection becomes null.
                if (isSelected) {
                    selectedPointOfServiceItem = posItem
                }
                posItem.withSelected(selected = isSelected)
            }
        // pointsOfServiceOriginalList keeps the unfiltered input so that later clicks can filter again from it.
        val updatedPointOfServiceViewState = PointOfServiceViewState(
            pointsOfServiceOriginalList = posListFiltered,
            pointsOfServiceBySelectedCity = updatedPOSListFiltered,
            selectedPointOfServiceItem = selectedPointOfServiceItem
        )
        _selectedPointOfService.value = updatedPointOfServiceViewState
        _cityFilterState.value = updatedFilter
    }

    /**
     * The variant comes from the header state and the store from the current store selection, so
     * both reflect the user's latest picks.
     */
    fun sendAddOrUpdateItemToCartRequest() {
        // A missing variant or store is sent as an empty string. Without picker properties, the
        // quantity is 1 (unboxOrOne).
        val variantCode = _productHeaderState.value.selectedVariantItem?.code.orEmpty()
        val defaultQuantity = arguments.quantityPickerProperties?.defaultQuantity.unboxOrOne()
        val storeCode = _selectedPointOfService.value?.selectedPointOfServiceItem?.posCode.orEmpty()
        // Each call starts a new request in viewModelScope, so repeated clicks send repeated
        // requests. Success emits ItemAddedToCart with the quantity sent, and failure goes to
        // handleCartOperationFailure.
        cartPreviewUseCase.updateOrAddItemToCart(defaultQuantity, variantCode, storeCode, true)
            .onEachResource<Any?>(onFailure = ::handleCartOperationFailure) {
                _pickupEffect.trySend(PickupEffect.ItemAddedToCart(quantity = defaultQuantity))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reports cart failures through the same TrackFailureEvent effect that the load failures use.
     */
    private fun handleCartOperationFailure(reason: Reason) {
        _pickupEffect.trySend(PickupEffect.TrackFailureEvent(reason))
    }
}
