package com.telvonia.v2.pdp.ui.productinfolist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.analytics4.ProductDetailAnalyticsModel
import app.cart2.CartPreview
import app.compat.TaggedValue
import app.pdp.productinfo2.AddToCartAction
import app.pdp.productinfo2.AnyPageOpenAction
import app.pdp.productinfo2.NotifyWhenInStockAction
import app.pdp.productinfo2.ProductInfoListAction
import app.pdp.productinfo2.ProductInfoListFragmentArgs
import app.pdp.productinfo2.ProductInfoListPageViewState
import app.pdp.productinfo2.ProductInfoListViewState
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
import app.toolbar.ToolbarCartState
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.onEachSuccessMessage
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pdp.addtocart.AddToCartButtonViewState
import product.detail.ProductDetailBottomBoxViewState
import app.checkout.state.Failure
import productmodel.VariantNotSelected
import numbers.orZero

@HiltViewModel
class ProductInfoListViewModel @Inject constructor(
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    val cartPreviewUseCase: CartPreviewUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val sdkUtil: MarketingManager,
    val marketingManager: MarketingManager,
    private val taggedValue: TaggedValue,
    private val itemAnalyticsMapper: ItemAnalyticsMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the navigation args held in SavedStateHandle, so the fragment must always be
     * opened with these arguments.
     */
    val productInfoListArguments: ProductInfoListArguments =
        ProductInfoListFragmentArgs.fromSavedStateHandle(savedStateHandle).productInfoListArguments

    /**
     * Null means the status is not known yet. Add and remove set it only after the use case
     * reports success.
     */
    private val favoriteStateFlow = MutableStateFlow<Boolean?>(null)
    val favoriteState = favoriteStateFlow.asStateFlow()

    private val cartPreviewFlow = MutableStateFlow<CartPreview?>(null)
    val cartPreviewState = cartPreviewFlow.asStateFlow()

    val uiStateFlow = MutableStateFlow(ProductDetailBottomBoxViewState(null, null, null))
    val uiState = uiStateFlow.asStateFlow()

    val cartStateFlow = MutableStateFlow(AddToCartButtonViewState())
    val cartState = cartStateFlow.asStateFlow()

    /**
     * These are rendezvous channels. trySend drops an event when no collector is waiting, while
     * send inside viewModelScope suspends until the screen collects it.
     */
    val _cartEvents = Channel<Result>()
    val addToCartEventsFlow = _cartEvents.receiveAsFlow()

    val errorEvents = Channel<Any>()
    val errorEventsFlow = errorEvents.receiveAsFlow()

    private val sizeEvents = Channel<Any>()
    val sizeEventsFlow = sizeEvents.receiveAsFlow()

    /** The screen's one-off actions: the logins, the size and quantity dialogs, the cart tab. */
    val actions = Channel<ProductInfoListAction>()
    val actionsFlow = actions.receiveAsFlow()

    /** The tabs and the one selected; set once by the screen from its arguments. */
    val pageState = MutableStateFlow<ProductInfoListViewState?>(null)

    /** The product's header and toolbar title; set once by the screen from its arguments. */
    val contentState = MutableStateFlow<ProductInfoListPageViewState?>(null)

    /**
     * replay = 1 gives a late collector the latest favorite flag. With DROP_OLDEST, tryEmit never
     * fails; an older unread value is discarded instead.
     */
    private val refreshTrigger = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshTriggerFlow = refreshTrigger.asSharedFlow()

    private val cartQuantityStateFlow = MutableStateFlow(ToolbarCartState(0))
    val cartQuantityState = cartQuantityStateFlow.asStateFlow()

    var selectedVariant: VariantItem? = null

    /**
     * Both observers start at construction and run until viewModelScope is cancelled.
     */
    init {
        observeCartPreviewFlow()
        observeFavoriteProduct()
    }

    private fun observeCartPreviewFlow() {
        // Each preview of the server's cart gives the toolbar's count and the button's quantity of
        // the chosen variant.
        cartPreviewUseCase.state.onEach { resource ->
            cartPreviewFlow.value = (resource as? Success)?.data as? CartPreview
            cartQuantityStateFlow.value = ToolbarCartState(cartPreviewFlow.value?.totalProductCount.orZero())
            cartStateFlow.value = cartStateFlow.value.copy(quantityInCart = findQuantityLimit(getSelectedVariantId().orEmpty(), cartPreviewFlow.value))
        }.launchIn(viewModelScope)
    }

    private fun observeFavoriteProduct() {
        // Every favorites update re-reads the flag for this product variant instead of using the
        // update's payload.
        favoriteUseCase.favoriteRepository.local.favoriteProductIds().onEach {
            refreshFavoriteStatus()
        }.launchIn(viewModelScope)
    }

    fun onAddFavorite() {
        favoriteUseCase.addFavoriteProduct(productInfoListArguments.productVariantId)
            .onEachSuccess { favoriteStateFlow.value = true; AddFavoriteSuccessHandler(this)(it as? BaseResponseMessage) }
            .onEachFailure { AddFavoriteFailureHandler(this)(it.error) }
            .launchIn(viewModelScope)
    }

    fun onRemoveFavorite() {
        favoriteUseCase.removeFavoriteProduct(productInfoListArguments.productVariantId)
            .onEachSuccess { favoriteStateFlow.value = false; RemoveFavoriteSuccessHandler(this)(it as? BaseResponseMessage) }
            .onEachFailure { RemoveFavoriteFailureHandler(this)(it.error) }
            .launchIn(viewModelScope)
    }

    /**
     * A guest is sent to the login. Every other reason is sent as a generic Failure.
     */
    fun handleFavoriteOperationFailure(reason: Reason) {
        if (reason is UnauthorizedError) {
            actions.trySend(AnyPageOpenAction)
        } else {
            errorEvents.trySend(Failure(reason))
        }
    }

    /**
     * The result goes out through refreshTrigger, not favoriteState.
     */
    fun refreshFavoriteStatus() {
        refreshTrigger.tryEmit(favoriteUseCase.isFavoriteProduct(productInfoListArguments.productVariantId))
    }

    fun getSelectedVariantId() = selectedVariant?.code

    /**
     * Missing values fall back to defaults: an empty variant id and image URL, and zero for
     * default quantity and stock. selectedVariantType holds the variant value only for size
     * variants, e.g. a selected SIZE_VARIANT with value M gives M; otherwise it is null.
     */
    fun buildAddToCartRequest(quantity: Int?) = ProductDetailAnalyticsModel(
        productId = getSelectedVariantId().orEmpty(),
        itemGroupId = productInfoListArguments.itemId,
        itemSize2 = productInfoListArguments.itemSize2,
        image = productInfoListArguments.imageUrl.orEmpty(),
        fullName = productInfoListArguments.fullName,
        unitPrice = productInfoListArguments.unitPrice,
        unitBasePrice = productInfoListArguments.unitBasePrice,
        price = selectedVariant?.priceEntity,
        pricePromotionText = selectedVariant?.pricePromotionText,
        brand = productInfoListArguments.brand,
        categories = productInfoListArguments.categories,
        promotions = productInfoListArguments.promotions,
        selectedSizeVariantValue = if (selectedVariant?.variantType == VariantType.SIZE_VARIANT) selectedVariant?.value else null,
        selectedProductVariantValue = productInfoListArguments.selectedProductVariantValue,
        quantity = quantity,
        defaultQuantity = productInfoListArguments.quantityPickerProperties?.defaultQuantity.orZero(),
        unitType = productInfoListArguments.quantityPickerProperties?.productUnitInfo?.type,
        stock = selectedVariant?.stock.orZero(),
        deeplink = productInfoListArguments.deeplink
    )

    /**
     * Size-variant products reach the cart use case only once a variant is selected; until then
     * they get VariantNotSelected instead, which opens the size selection dialog.
     */
    fun sendAddOrUpdateItemToCartRequest(quantity: Int, isAdd: Boolean) {
        if (productInfoListArguments.variantType == VariantType.SIZE_VARIANT && selectedVariant == null) {
            errorEvents.trySend(VariantNotSelected)
        } else {
            val variantId = getSelectedVariantId().orEmpty()
            // Captured before the call, so cartState changes only when the returned quantity
            // differs from the one held at call time.
            val previousQuantity = cartStateFlow.value.quantityInCart
            cartPreviewUseCase.updateOrAddItemToCart(quantity, variantId)
                .onEachResource<CartPreview>(onFailure = ::handleCartOperationFailure) { resource ->
                    val quantityInCart = findQuantityLimit(getSelectedVariantId().orEmpty(), resource)
                    if (quantityInCart != previousQuantity) {
                        cartStateFlow.value = cartStateFlow.value.copy(quantityInCart = quantityInCart)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun handleCartOperationFailure(error: Reason) {
        // Failures use send in a coroutine, so the event waits for a collector instead of being
        // dropped. A guest is sent to the login.
        if (error is UnauthorizedError) viewModelScope.launch {
            actions.send(AddToCartAction)
        } else viewModelScope.launch {
            _cartEvents.send(Failure(error))
        }
    }

    /**
     * Deletes the chosen variant's line from the server's cart; the result handler tracks the
     * removal of the quantity the button holds now and reports loading and success.
     */
    fun deleteItemToCart() {
        val onFailure = DeleteItemToCartFailureHandler(this)
        cartPreviewUseCase.deleteItemFromCart(getSelectedVariantId().orEmpty())
            .onEach(DeleteItemToCartResultHandler(this, { onFailure(it) }, cartStateFlow.value.quantityInCart)::invoke)
            .launchIn(viewModelScope)
    }

    /**
     * The bottom box's notify card, for the chosen variant out of stock: the server records the
     * request and its message is shown; a guest is sent to the login.
     */
    fun notifyWhenSelectedVariantInStock() {
        notifyWhenProductInStockUseCase.notifyWhenProductInStock(getSelectedVariantId())
            .onEachSuccessMessage {
                val reply = (it.data as? BaseApiResponse<*>)?.data ?: it.data
                errorEvents.trySend(Success(null, (reply as? BaseResponseMessage)?.content.orEmpty()))
            }
            .onEachFailure {
                if (it.error is UnauthorizedError) actions.trySend(NotifyWhenInStockAction) else errorEvents.trySend(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the quantity of this variant in the cart. It is 0 when there is no preview, or it
     * lacks the variant. Example: a preview holding v1 with quantity 3 gives 3 for v1 and 0 for v2.
     */
    fun findQuantityLimit(selectedVariantId: String, cartPreviewResponse: CartPreview?): Int =
        cartPreviewResponse
            ?.let { it.quantitiesInCartByProductIds[selectedVariantId]?.quantity.orZero() }
            .orZero()

}
