package com.telvonia.v2.pdp.ui.productinfolist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ItemAnalyticsMapper
import app.analytics4.ProductDetailAnalyticsModel
import app.cart2.CartPreview
import app.compat.TaggedValue
import app.pdp.productinfo2.SizeSelectionRequired
import cartpreview.toCartPreview
import com.google.crypto.tink.internal.p
import com.velvevex.common.marketing.wawlabs.MarketingTracker
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onFailure
import com.velvevex.repository.data.onSuccess
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.interactors.base.Resource
import com.velvevex.repository.interactors.base.SizeRequiredFailure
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
import pdp.quantity.CartQuantityViewState
import product.detail.ProductDetailBottomBoxViewState
import product.state.Failure
import product.state.SizeVariantRequired
import app.ui.helpers2.unboxIntOrZero

@HiltViewModel
class ProductInfoListViewModel @Inject constructor(
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    private val cartPreviewUseCase: CartPreviewUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val sdkUtil: p,
    private val marketingTracker: MarketingTracker,
    private val taggedValue: TaggedValue,
    private val itemAnalyticsMapper: ItemAnalyticsMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the navigation args held in SavedStateHandle, so the fragment must always be
     * opened with these arguments.
     */
    private val arguments: ProductInfoListArguments =
        ProductInfoListFragmentArgs.fromSavedStateHandle(savedStateHandle).productInfoListArguments

    /**
     * Null means the status is not known yet. Add and remove set it only after the use case
     * reports success.
     */
    private val favoriteStateFlow = MutableStateFlow<Boolean?>(null)
    val favoriteState = favoriteStateFlow.asStateFlow()

    private val cartPreviewFlow = MutableStateFlow<CartPreview?>(null)
    val cartPreviewState = cartPreviewFlow.asStateFlow()

    private val uiStateFlow = MutableStateFlow(ProductDetailBottomBoxViewState(null, null, null))
    val uiState = uiStateFlow.asStateFlow()

    private val cartStateFlow = MutableStateFlow(AddToCartButtonViewState())
    val cartState = cartStateFlow.asStateFlow()

    /**
     * These are rendezvous channels. trySend drops an event when no collector is waiting, while
     * send inside viewModelScope suspends until the screen collects it.
     */
    private val addToCartEvents = Channel<AddToCartFailureEvents>()
    val addToCartEventsFlow = addToCartEvents.receiveAsFlow()

    private val errorEvents = Channel<ProductDetailPageErrorEvents>()
    val errorEventsFlow = errorEvents.receiveAsFlow()

    private val sizeEvents = Channel<SizeSelectionEvent>()
    val sizeEventsFlow = sizeEvents.receiveAsFlow()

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

    private val cartQuantityStateFlow = MutableStateFlow(CartQuantityViewState(0))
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
        cartPreviewUseCase.cartPreview.onEach { resource ->
            cartPreviewFlow.value = resource?.toCartPreview()
        }.launchIn(viewModelScope)
    }

    private fun observeFavoriteProduct() {
        // Every favorites update re-reads the flag for this product variant instead of using the
        // update's payload.
        favoriteUseCase.favoriteProductsUpdate.onEach {
            refreshFavoriteStatus()
        }.launchIn(viewModelScope)
    }

    fun onAddFavorite() {
        favoriteUseCase.addFavorite(arguments.productVariantId)
            .onSuccess { favoriteStateFlow.value = true }
            .onFailure(::handleFavoriteOperationFailure)
            .launchIn(viewModelScope)
    }

    fun onRemoveFavorite() {
        favoriteUseCase.removeFavorite(arguments.productVariantId)
            .onSuccess { favoriteStateFlow.value = false }
            .onFailure(::handleFavoriteOperationFailure)
            .launchIn(viewModelScope)
    }

    /**
     * A size-required failure goes to the size channel so the screen can ask for a size. Every
     * other reason is sent as a generic Failure.
     */
    fun handleFavoriteOperationFailure(reason: Reason) {
        if (reason is SizeRequiredFailure) {
            sizeEvents.trySend(SizeSelectionRequired)
        } else {
            errorEvents.trySend(Failure(reason))
        }
    }

    /**
     * The result goes out through refreshTrigger, not favoriteState.
     */
    fun refreshFavoriteStatus() {
        refreshTrigger.tryEmit(favoriteUseCase.isFavoriteProduct(arguments.productVariantId))
    }

    fun getSelectedVariantId() = selectedVariant?.code

    /**
     * Missing values fall back to defaults: an empty variant id and image URL, and zero for
     * default quantity and stock. selectedVariantType holds the variant value only for size
     * variants, e.g. a selected SIZE_VARIANT with value M gives M; otherwise it is null.
     */
    fun buildAddToCartRequest(quantity: Int?) = ProductDetailAnalyticsModel(
        variantId = getSelectedVariantId().orEmpty(),
        productId = arguments.itemId,
        itemSize = arguments.itemSize2,
        imageUrl = arguments.imageUrl.orEmpty(),
        productTitle = arguments.fullName,
        unitPrice = arguments.unitPrice,
        unitBasePrice = arguments.unitBasePrice,
        priceEntity = selectedVariant?.priceEntity,
        promotionText = selectedVariant?.pricePromotionText,
        brand = arguments.brand,
        categories = arguments.categories,
        promotions = arguments.promotions,
        selectedVariantType = if (selectedVariant?.variantType == VariantType.SIZE_VARIANT) selectedVariant?.value else null,
        currentVariantValue = arguments.selectedProductVariantValue,
        quantities = quantity,
        itemQuantity = arguments.quantityPickerProperties?.defaultQuantity.unboxIntOrZero(),
        unitType = arguments.quantityPickerProperties?.productUnitInfo?.type,
        variantStockCount = selectedVariant?.stock.unboxIntOrZero(),
        deeplink = arguments.deeplink
    )

    /**
     * Size-variant products never reach the cart use case here; they get SizeVariantRequired
     * instead.
     */
    fun sendAddOrUpdateItemToCartRequest(quantity: Int, isAdd: Boolean) {
        if (arguments.variantType == VariantType.SIZE_VARIANT) {
            errorEvents.trySend(SizeVariantRequired)
        } else {
            val variantId = getSelectedVariantId().orEmpty()
            // Captured before the call, so cartState changes only when the returned quantity
            // differs from the one held at call time.
            val previousQuantity = cartStateFlow.value.quantityInCart
            cartPreviewUseCase.invoke(variantId, quantity, isAdd)
                .onEachResource(onFailure = ::handleCartOperationFailure) { resource ->
                    val quantityInCart = findQuantityLimit(getSelectedVariantId().orEmpty(), resource)
                    if (quantityInCart != previousQuantity) {
                        cartStateFlow.value = cartStateFlow.value.copy(quantityInCart = quantityInCart)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun handleCartOperationFailure(error: Reason) {
        // Failures use send in a coroutine, so the event waits for a collector instead of being
        // dropped.
        if (error is SizeRequiredFailure) viewModelScope.launch {
            sizeEvents.send(SizeSelectionRequired)
        } else viewModelScope.launch {
            addToCartEvents.send(Failure(error))
        }
    }

    /**
     * Returns the quantity of this variant in the cart. It is 0 when the response is null, maps to
     * no preview, or lacks the variant. Example: a preview holding v1 with quantity 3 gives 3 for
     * v1 and 0 for v2.
     */
    fun findQuantityLimit(selectedVariantId: String, cartPreviewResponse: Resource<*>?): Int =
        cartPreviewResponse?.toCartPreview()
            ?.let { it.quantitiesInCartByProductIds[selectedVariantId]?.quantity.unboxIntOrZero() }
            .unboxIntOrZero()

}
