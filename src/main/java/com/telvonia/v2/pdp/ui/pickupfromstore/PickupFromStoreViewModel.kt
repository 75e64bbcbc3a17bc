package com.telvonia.v2.pdp.ui.pickupfromstore

import app.pdp.pickupfromstore.PickupEffect
import app.pdp.pickupfromstore.PickupHeaderStatusViewState
import app.pdp.pickupfromstore.PickupHeaderViewState
import app.pdp.pickupfromstore.PointOfServiceStatusViewState
import app.pdp.pickupfromstore.PointOfServiceViewState
import app.pdp.pickupfromstore.ShowSizeVariantSelectionDialog

import app.checkout.state.InitialStatus
import app.checkout.state.LoadingStateAlt

import app.pos.PointOfServiceCityFilterViewState

import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem

import app.toolbar.ToolbarCartState

import pickupinfo.PickupInfoUseCase

import app.analytics.ItemAnalyticsMapper

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.crypto.tink.internal.p
import com.velvevex.common.marketing.wawlabs.MarketingTracker
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onFailure
import com.velvevex.repository.data.onSuccess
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

import app.forms.orDefault

import app.compat.TaggedValue

import storesource.ListingRemoteSource

/**
 * Drives the pickup-from-store screen. It requires pickupFromStoreArguments in the
 * SavedStateHandle and throws during construction without it.
 */
class PickupFromStoreViewModel(
    private val pickupInfoUseCase: PickupInfoUseCase,
    private val listingRemoteSource: ListingRemoteSource,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val cryptoHelper: p,
    private val marketingTracker: MarketingTracker,
    private val taggedValue: TaggedValue,
    private val itemAnalyticsMapper: ItemAnalyticsMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws if the key is missing or holds null. The arguments are read once and never change
     * afterwards.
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
    private val _productHeaderState = MutableStateFlow(
        PickupHeaderViewState(null, null, false, ProductHeaderInfo(), VariantType.SINGLE_VARIANT, null)
    )
    val productHeaderState = _productHeaderState.asStateFlow()
    private val _productState = MutableStateFlow(PickupHeaderStatusViewState(InitialStatus))
    val productState = _productState.asStateFlow()
    private val _selectedPointOfService = MutableStateFlow<PointOfServiceViewState?>(null)
    val selectedPointOfService = _selectedPointOfService.asStateFlow()
    private val _cityFilterState = MutableStateFlow(PointOfServiceCityFilterViewState(emptyList(), null))
    val cityFilterState = _cityFilterState.asStateFlow()
    private val _pointOfServiceState = MutableStateFlow(PointOfServiceStatusViewState(LoadingStateAlt))
    val pointOfServiceState = _pointOfServiceState.asStateFlow()
    /**
     * These are rendezvous channels with trySend, so an event is only delivered if a collector is
     * already waiting. Otherwise the event is dropped.
     */
    private val _showSizeVariantSelectionDialog = Channel<ShowSizeVariantSelectionDialog>()
    val showSizeVariantSelectionDialogEventFlow = _showSizeVariantSelectionDialog.receiveAsFlow()
    private val _pickupEffect = Channel<PickupEffect>()
    val pickupEffectFlow = _pickupEffect.receiveAsFlow()
    private val _toolbarCartState = MutableStateFlow(ToolbarCartState(0))
    val toolbarCartState = _toolbarCartState.asStateFlow()

    /**
     * The header state is seeded from the arguments before the fetches start. The variant dialog
     * and add-to-cart then read the selection from state, not from the arguments.
     */
    init {
        observeCartPreviewFlow()
        _productHeaderState.update {
            it.copy(
                selectedVariantItem = arguments.selectedVariantItem,
                variants = arguments.sizeVariants,
                productHeaderInfo = arguments.productHeaderInfo,
                variantType = arguments.variantType,
            )
        }
        fetchPickupInfoFromStore()
        fetchPointsOfServiceForStore(arguments.productId)
    }

    /**
     * Success replaces the point-of-service status. Failure is only reported as an effect and
     * leaves the state at LoadingStateAlt.
     */
    fun fetchPointsOfServiceForStore(productId: String) {
        listingRemoteSource.getPointsOfServiceForStore(productId)
            .onSuccess { pointsOfService ->
                _pointOfServiceState.update { it.copy(status = pointsOfService) }
            }
            .onFailure { reason ->
                _pickupEffect.trySend(PickupEffect.TrackFailureEvent(reason))
            }
            .launchIn(viewModelScope)
    }

    private fun fetchPickupInfoFromStore() {
        pickupInfoUseCase()
            .onSuccess { pickupInfo ->
                _productState.update { it.copy(status = pickupInfo) }
            }
            .onFailure { reason ->
                _pickupEffect.trySend(PickupEffect.TrackFailureEvent(reason))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the toolbar badge in step with the cart for as long as viewModelScope is active.
     */
    private fun observeCartPreviewFlow() {
        cartPreviewUseCase.cartPreviewFlow
            .onEach { cartPreview ->
                _toolbarCartState.update {
                    it.copy(
                        itemCount = cartPreview.totalItemCount
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun showDialogForSelectVariant() {
        val selectedVariant = _productHeaderState.value.selectedVariantItem
        val variantList = _productHeaderState.value.variants
        // The index is -1 when there is no list, no selection, or no matching code. indexOfLast
        // picks the last match: codes [A, B, B] with B selected gives 2.
        val selectedIndex = if (variantList.isNullOrEmpty() || selectedVariant == null) -1
        else variantList.indexOfLast { item -> item.code == selectedVariant.code }

        val toDialog = ShowSizeVariantSelectionDialog(
            Pair(selectedIndex, _productHeaderState.value.variants?.map { item -> item.value } ?: listOf())
        )
        _showSizeVariantSelectionDialog.trySend(toDialog)
    }

    /**
     * Clicking the selected city deselects it. Clicking another city selects it, and every other
     * city becomes unselected.
     */
    fun cityFilterClick(
        cityFilterItem: PointOfServiceCityFilter?,
        existPosList: List<PointOfServiceCityFilter>,
        posListFiltered: List<PointOfServiceItem>
    ) {
        var selectedPOS = cityFilterItem
        val selectedCode = cityFilterItem?.code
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
            posList = newPointOfServiceCityList,
            selectedPOS = selectedPOS
        )
        val existingSelectedPOS = _selectedPointOfService.value?.selectedPointOfServiceItem
        // When no point matches the selected city, for example after the city is cleared, the
        // whole posListFiltered is shown.
        val filteredPosListResult = posListFiltered.filter { it.cityCode == selectedPOS?.code }
        var selectedPointOfServiceItem: PointOfServiceItem? = null
        val updatedPOSListFiltered = (filteredPosListResult.ifEmpty { posListFiltered })
            .mapTo(ArrayList(posListFiltered.size)) { posItem ->
                val isSelected = posItem.posCode == existingSelectedPOS?.posCode
                if (isSelected) {
                    selectedPointOfServiceItem = posItem
                }
                PointOfServiceItem.withSelected(point = posItem, isSelected = isSelected)
            }
        // posList keeps the unfiltered input so that later clicks can filter again from it.
        val updatedPointOfServiceViewState = PointOfServiceViewState(
            posList = posListFiltered,
            posListFiltered = updatedPOSListFiltered,
            selectedPointOfServiceItem = selectedPointOfServiceItem
        )
        _selectedPointOfService.value = updatedPointOfServiceViewState
        _cityFilterState.value = updatedFilter
    }

    fun sendAddOrUpdateItemToCartRequest() {
        // A missing variant or store is sent as an empty string. Without picker properties, the
        // quantity comes from orDefault.
        val variantCode = _productHeaderState.value.selectedVariantItem?.code.orEmpty()
        val defaultQuantity = arguments.quantityPickerProperties?.defaultQuantity.orDefault()
        val storeCode = _selectedPointOfService.value?.selectedPointOfServiceItem?.posCode.orEmpty()
        cartPreviewUseCase.addOrUpdateItem(defaultQuantity, variantCode, storeCode, true)
            .onEachResource(onFailure = ::handleCartOperationFailure) {
                // Reports the quantity that was requested, not a quantity read back from the cart.
                _pickupEffect.trySend(PickupEffect.ItemAddedToCart(quantity = defaultQuantity))
            }
            .launchIn(viewModelScope)
    }

    private fun handleCartOperationFailure(reason: Reason) {
        _pickupEffect.trySend(PickupEffect.TrackFailureEvent(reason))
    }
}
