/*
 * Drives the size-variant dialog. It loads the product named by the navigation argument, tracks
 * the selected size, and runs the add-to-cart and back-in-stock requests. Each product result is
 * handed to ProductDetailResourceHandler together with this view model. A change of selection
 * flows from _productDetailUiState into the cart-preview box and goes out as a VariantSelected
 * event. Screen state is held in StateFlows, while one-shot outcomes (cart message, login prompt,
 * notify message, errors) leave through buffered channels that are exposed as flows.
 */
package com.telvonia.v2.sizevariantselectiondialog

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.compat.TaggedValue
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.Result
import productdetail.ProductDetailUseCase
import result.ApiResult
import app.analytics3.AnalyticsTracker
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccessMessage
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase
import app.checkout.state.UnauthorizedError
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.LoginOpenType
import kotlinx.coroutines.channels.Channel
import pdp.addtocart.AddToCartButtonViewState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import sizevariant.SizeVariantSelectionStatusViewState
import sizevariant.SizeVariantSelectionViewState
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
    private val dataSource: ProductDetailUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    private val secureStorage: MarketingManager,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val stockRepository: ItemAnalyticsMapper,
    private val variantRepository: TaggedValue,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Required navigation argument of the dialog
    val arguments: SizeVariantSelectionDialogArguments = run {
        // The key check comes first, so a missing argument and an explicit null value produce
        // different messages.
        if (!savedStateHandle.contains("sizeVariantSelectionDialogArguments")) {
            throw IllegalArgumentException("Required argument \"sizeVariantSelectionDialogArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(SizeVariantSelectionDialogArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                SizeVariantSelectionDialogArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<SizeVariantSelectionDialogArguments>("sizeVariantSelectionDialogArguments")
            ?: throw IllegalArgumentException("Argument \"sizeVariantSelectionDialogArguments\" is marked as non-null but was passed a null value")
    }

    /**
     * Starts in the initial status with isInitialRequest true, and retry resets it to that same
     * pair.
     */
    internal val _selectionUiState = MutableStateFlow(SizeVariantSelectionStatusViewState(InitialStatus, true))
    val selectionUiState: StateFlow<SizeVariantSelectionStatusViewState> = _selectionUiState.asStateFlow()

    /**
     * Starts with no selected item, an empty size list and position 0, so no variant code exists
     * until a size is chosen.
     */
    internal val _productDetailUiState = MutableStateFlow(SizeVariantSelectionViewState(null, emptyList(), null, 0))
    val productDetailUiState: StateFlow<SizeVariantSelectionViewState> = _productDetailUiState.asStateFlow()

    /**
     * Reading this before the first product emission throws, because it is lateinit.
     */
    private lateinit var triggeredProductDetailResource: Result

    // The element types are those the dialog's collectors (SizeVariantSelectionEmitter kinds 3 to 5
    // and its error branch, SizeVariantResultCollector) take.
    val variantSelectedChannel = Channel<SizeVariantSelectionDialogResult.VariantSelected>(Channel.BUFFERED)
    /**
     * Because of receiveAsFlow, each event reaches only one collector, and events sent while
     * nothing collects wait in the buffer; the same holds for the other channel flows below.
     */
    val variantSelectedFlow: Flow<SizeVariantSelectionDialogResult.VariantSelected> = variantSelectedChannel.receiveAsFlow()

    /**
     * Carries the server's add-to-cart message, or null when that message is not a String.
     */
    private val _addToCartChannel = Channel<String?>(Channel.BUFFERED)
    val addToCartFlow: Flow<String?> = _addToCartChannel.receiveAsFlow()

    private val _notifyChannel = Channel<LoginOpenType>(Channel.BUFFERED)
    val notifyFlow: Flow<LoginOpenType> = _notifyChannel.receiveAsFlow()

    /**
     * Carries the content of the notify reply, or null when the reply is not a
     * BaseResponseMessage.
     */
    private val _navigationChannel = Channel<String?>(Channel.BUFFERED)
    val navigationFlow: Flow<String?> = _navigationChannel.receiveAsFlow()

    private val _errorChannel = Channel<ErrorData>(Channel.BUFFERED)
    val errorFlow: Flow<ErrorData> = _errorChannel.receiveAsFlow()

    /**
     * Holds the price, promotion text and stock flag of the selected size; all three are null
     * until a size is chosen.
     */
    internal val _cartPreviewUiState = MutableStateFlow(ProductDetailBottomBoxViewState(null, null, null))
    val cartPreviewUiState: StateFlow<ProductDetailBottomBoxViewState> = _cartPreviewUiState.asStateFlow()

    private val _notifyUiState = MutableStateFlow(AddToCartButtonViewState())
    val notifyUiState: StateFlow<AddToCartButtonViewState> = _notifyUiState.asStateFlow()

    /**
     * Empty while no size is selected; add-to-cart sends this value as the product id.
     */
    val selectedVariantCode: String
        get() = _productDetailUiState.value.selectedVariantItem?.code.orEmpty()

    init {

        // Loads the product once when the view model is created, and every resource it emits goes
        // through fetchProductDetailOnEachResource.
        dataSource
            .getProductDetail(productCode = arguments.productCode)
            .onEach(::fetchProductDetailOnEachResource)
            .safeLaunchIn(viewModelScope)

        // Nothing fires while the item is null. The item is re-emitted whenever any field of the
        // state changes, because map does no distinct check. For example, a new position with the
        // same item runs onCartPreview again.
        _productDetailUiState
            .asStateFlow()
            .map { it.selectedVariantItem }
            .filterNotNull()
            .onEach(::onCartPreview)
            .safeLaunchIn(viewModelScope)
    }

    /**
     * The cast to ApiResult<ProductDetail> is unchecked because the type argument is erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fetchProductDetailOnEachResource(resource: Result) {
        // Every resource is stored, but one that is neither an ApiResult nor a Failure is never
        // handled.
        triggeredProductDetailResource = resource
        // The call's failures come as Failure; the handler takes them as ErrorResult.
        if (resource is ApiResult<*>) ProductDetailResourceHandler(resource as ApiResult<ProductDetail>, this).handle()
        else if (resource is Failure) ProductDetailResourceHandler(ErrorResult(resource.error), this).handle()
    }

    private suspend fun onCartPreview(selectedVariantItem: VariantItem) {
        // The bottom box shows the chosen size's price and stock (its add-to-cart only when in stock).
        _cartPreviewUiState.value = ProductDetailBottomBoxViewState(selectedVariantItem.priceEntity, selectedVariantItem.pricePromotionText, selectedVariantItem.isInStock)
        // The position is read at send time, and onVariantSelected sets it in the same update as
        // the item. send suspends while the buffer is full.
        variantSelectedChannel.send(SizeVariantSelectionDialogResult.VariantSelected(_productDetailUiState.value.position, selectedVariantItem))
    }

    /** A size tapped in the list: it becomes the selected one (the list marks it), at its position. */
    fun onVariantSelected(position: Int, selectedVariantItem: VariantItem) {
        // Only variants whose code equals the tapped code are marked selected, and all others are
        // cleared. For example, tapping M at index 1 in S, M, L marks only M and stores position
        // 1.
        _productDetailUiState.update { state ->
            state.copy(
                selectedVariantItem = selectedVariantItem,
                sizeVariants = state.sizeVariants.map { it.copy(isSelected = it.code == selectedVariantItem.code) },
                position = position,
            )
        }
    }

    /**
     * Returns the same value as selectedVariantCode, so it is empty when no size is selected.
     */
    fun getSelectedProductCode(): String = selectedVariantCode

    /** The bottom box's add-to-cart: one of the chosen size goes into the cart; then the sheet closes with the server's message, or shows its error. With no size chosen nothing is sent. */
    fun onAddToCartClicked() {
        if (_productDetailUiState.value.selectedVariantItem == null) return
        // The quantity is fixed at 1 per click, so repeated clicks start separate requests.
        cartPreviewUseCase.updateOrAddItemToCart(quantity = 1, productId = selectedVariantCode)
            .onEachSuccessMessage { _addToCartChannel.send(it.message as? String) }
            .onEachFailure { _errorChannel.send(it.error) }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * The bottom box's notify card, shown for a size out of stock: the server records the request
     * and the sheet closes with its message; a guest is sent to the login first.
     */
    fun notifyWhenProductInStock(productCode: String) {
        notifyWhenProductInStockUseCase.notifyWhenProductInStock(productCode)
            .onEachSuccessMessage {
                // The reply may arrive wrapped in a BaseApiResponse or as the message itself.
                // Unwrapping covers both forms, and any other shape sends null.
                val reply = (it.data as? BaseApiResponse<*>)?.data ?: it.data
                _navigationChannel.send((reply as? BaseResponseMessage)?.content)
            }
            .onEachFailure {
                // Only an UnauthorizedError leads to the login prompt; every other error goes to
                // the error channel.
                if (it.error is UnauthorizedError) _notifyChannel.send(LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK)
                else _errorChannel.send(it.error)
            }
            .safeLaunchIn(viewModelScope)
    }

    /** The error page's button: the product is asked for again. */
    fun retry() {
        // The status is reset before the new load, so the screen leaves its error state while the
        // request runs.
        updateSelection(InitialStatus, true)
        // Uses the same load pipeline as init, so its results go through the same handler.
        dataSource
            .getProductDetail(productCode = arguments.productCode)
            .onEach(::fetchProductDetailOnEachResource)
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Replaces the whole status state rather than merging into it. Being internal, it can also be
     * called from elsewhere in the module.
     */
    internal fun updateSelection(status: EmbroideryStatus, isInitialRequest: Boolean) {
        _selectionUiState.update {
            SizeVariantSelectionStatusViewState(status = status, isInitialRequest = isInitialRequest)
        }
    }
}
