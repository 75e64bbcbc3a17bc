package com.telvonia.v2.sizevariantselectiondialog

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.channels.ErrorReporter
import app.checkout.state.InitialStatus
import app.checkout.state.MitHandler
import app.compat.TaggedValue
import app.datasource.IoFailure
import app.resource.Resource
import app.analytics3.AnalyticsTracker
import com.google.crypto.tink.internal.p
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase
import pdp.addtocart.AddToCartButtonViewState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import sizevariant.SizeVariantSelectionStatusViewState
import sizevariant.SizeVariantSelectionViewState
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import product.detail.ProductDetailBottomBoxViewState
import product.state.ProductDetail
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class SizeVariantSelectionViewModel(
    private val dataSource: IoFailure,
    private val analyticsTracker: AnalyticsTracker,
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    private val secureStorage: p,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val stockRepository: ItemAnalyticsMapper,
    private val variantRepository: TaggedValue,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Required navigation argument of the dialog
    private val arguments: SizeVariantSelectionDialogArguments = run {
        // The key must match the navigation argument name. A missing argument fails when the view
        // model is constructed.
        if (!savedStateHandle.contains("sizeVariantSelectionDialogArguments")) {
            throw IllegalArgumentException("Required argument \"sizeVariantSelectionDialogArguments\" is missing and does not have an android:defaultValue")
        }
        // This never throws here, because SizeVariantSelectionDialogArguments is Parcelable.
        if (!Parcelable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                SizeVariantSelectionDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A stored null is rejected, so arguments is never null once construction succeeds.
        savedStateHandle.get<SizeVariantSelectionDialogArguments>("sizeVariantSelectionDialogArguments")
            ?: throw IllegalArgumentException("Argument \"sizeVariantSelectionDialogArguments\" is marked as non-null but was passed a null value")
    }

    /**
     * Starts at InitialStatus with isInitialRequest set to true.
     */
    private val _selectionUiState = MutableStateFlow(SizeVariantSelectionStatusViewState(InitialStatus, true))
    val selectionUiState: StateFlow<SizeVariantSelectionStatusViewState> = _selectionUiState.asStateFlow()

    /**
     * Starts with no selected variant, so selectedVariantCode is empty and no selection is sent
     * until one is set.
     */
    private val _productDetailUiState = MutableStateFlow(SizeVariantSelectionViewState(null, emptyList(), null, 0))
    val productDetailUiState: StateFlow<SizeVariantSelectionViewState> = _productDetailUiState.asStateFlow()

    /**
     * Reading this before the first resource arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var triggeredProductDetailResource: Resource<ProductDetail>

    private val _variantSelectedChannel = ErrorReporter.createChannel<VariantItem>()
    val variantSelectedFlow: Flow<VariantItem> = _variantSelectedChannel.receiveAsFlow()

    private val _addToCartChannel = ErrorReporter.createChannel<AddToCartPayload>()
    val addToCartFlow: Flow<AddToCartPayload> = _addToCartChannel.receiveAsFlow()

    private val _notifyChannel = ErrorReporter.createChannel<NotifyProductData>()
    val notifyFlow: Flow<NotifyProductData> = _notifyChannel.receiveAsFlow()

    private val _navigationChannel = ErrorReporter.createChannel<NavigationAction>()
    val navigationFlow: Flow<NavigationAction> = _navigationChannel.receiveAsFlow()

    private val _errorChannel = ErrorReporter.createChannel<Throwable>()
    val errorFlow: Flow<Throwable> = _errorChannel.receiveAsFlow()

    private val _cartPreviewUiState = MutableStateFlow(ProductDetailBottomBoxViewState(null, null, null))
    val cartPreviewUiState: StateFlow<ProductDetailBottomBoxViewState> = _cartPreviewUiState.asStateFlow()

    private val _notifyUiState = MutableStateFlow(AddToCartButtonViewState())
    val notifyUiState: StateFlow<AddToCartButtonViewState> = _notifyUiState.asStateFlow()

    /**
     * Gives an empty string rather than null when nothing is selected.
     */
    val selectedVariantCode: String
        get() = _productDetailUiState.value.selectedVariantItem?.code.orEmpty()

    init {

        // Each emitted resource overwrites triggeredProductDetailResource. Collection lasts as
        // long as viewModelScope.
        dataSource
            .getProductDetail(productCode = arguments.productCode)
            .onEach(::fetchProductDetailOnEachResource)
            .safeLaunchIn(viewModelScope)

        // The initial null selection is filtered out. There is no distinct step after map, so any
        // state change that keeps a selected variant sends that variant again.
        _productDetailUiState
            .asStateFlow()
            .map { it.selectedVariantItem }
            .filterNotNull()
            .onEach(::onCartPreview)
            .safeLaunchIn(viewModelScope)
    }

    private fun fetchProductDetailOnEachResource(resource: Resource<ProductDetail>) {
        triggeredProductDetailResource = resource
    }

    private suspend fun onCartPreview(selectedVariantItem: VariantItem) {
        // This suspends if the channel cannot take the item yet. Each item goes to one collector
        // of variantSelectedFlow.
        _variantSelectedChannel.send(selectedVariantItem)
    }

    /**
     * This replaces the whole status state instead of copying fields from the previous one.
     */
    private fun updateSelection(status: MitHandler, isInitialRequest: Boolean) {
        _selectionUiState.update {
            SizeVariantSelectionStatusViewState(status = status, isInitialRequest = isInitialRequest)
        }
    }
}
