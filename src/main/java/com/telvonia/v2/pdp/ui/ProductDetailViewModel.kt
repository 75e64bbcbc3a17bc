/*
 * Holds the product detail page's state and turns its taps into cart, favourite, notify-me,
 * analytics and navigation calls. The navigation arguments give the starting productId and a
 * trimmed search query. After that, the chosen VariantItem applied through updateVariants and
 * updateSelectedVariant sets productId, the price header, the quantity limits, the review widget
 * and the button row. productCode() reads that variant for the cart and analytics calls. Cart
 * changes go through CartPreviewUseCase, whose state is observed so the in-cart count follows it;
 * failures become a login event for UnauthorizedError and an error event otherwise. Screen state
 * is exposed as StateFlows, one-off navigation goes through a buffered channel, and the favourite
 * flag goes through a replaying shared flow.
 */
package com.telvonia.v2.pdp.ui

import app.analytics.ItemAnalyticsMapper
import app.compat.TaggedValue
import app.analytics3.AnalyticsTracker
import analyticsevents.ViewItemEvent
import analyticsmapping.toAnalyticsProduct
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvonia.v2.R
import com.velvevex.repository.interactors.base.Reason
import app.checkout.state.InitialStatus
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
import bundles.bundleWith
import cartmodel.CartProductInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.marketing.wawlabs.SendWawlabsDataEventsUseCase
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.onEachSuccessMessage
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import result.SuccessResult
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.widgets.WidgetsUseCase
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.pdp.domain.NotifyWhenProductInStockUseCase
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.buttonview.ProductDetailNavigationInfo
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreArguments
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaArguments
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerArguments
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import com.useinsider.insider.Insider
import app.storedelivery.StoreDeliveryPreferencesViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import detail.ProductDetailHelper
import events.AnalyticsEventFactory
import extensions.orFalse
import app.common3.replaceImageSize
import extensions.toInsiderProduct
import favorites.FavoriteProductsProvider
import app.productdetail2.ProductDetailMainInfoViewState
import helpers.joinTags
import product.markFavorites
import helpers.toCurrencyCode
import helpers.toSearchTerm
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.ProductDetailMapper
import app.productdetail.ProductDetailButtonViewState
import numbers.orZero
import org.json.JSONArray
import app.layout2.LoginForAnyPage
import app.layout2.LoginForCartUpdate
import app.layout2.LoginNotifyWhenInStock
import app.layout2.NavigateToPickupFromStore
import app.layout2.NavigateToReviewRatingListing
import app.layout2.NavigateToProductVideoPlayer
import app.layout2.NavigateToFavoriteList
import app.layout2.NavigateToEmbroideryCustomizeFragment
import app.layout2.NavigateToProductReviewForm
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import app.layout2.NavigateToDeeplink
import app.layout2.ProductDetailPageViewState
import app.layout2.ProductDetailStatusViewState
import app.layout2.ShowProductQuantityInputDialog
import product.detail.ProductDetailBottomBoxViewState
import productdetail.ProductDetailUseCase
import result.ApiResult
import product.state.ProductDetail
import product.state.ProductMainInfo
import productstate.SizeVariantSelectionRequested
import pdp.addtocart.AddToCartButtonViewState
import app.product.quantityinput.ProductQuantityInputDialogData
import widgets.ProductWidgetsState
import review.viewstate.ReviewRatingViewState
import app.toolbar.ToolbarCartState
import app.widget3.ProductConfigProvider
import ui.ProductVariantsViewState
import variantselection.VariantSelectionManager
import varianttab.SimpleVariantTabResolver
import widgetmodel.AnalyticsItem
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent

/**
 * Hilt builds this view model. savedStateHandle supplies the navigation arguments read in the
 * first init block. Every collection below is launched in viewModelScope, so each one is cancelled
 * when the view model is cleared.
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val productDetailUseCase: ProductDetailUseCase,
    private val productDetailHelper: ProductDetailHelper,
    private val cartPreviewUseCase: CartPreviewUseCase,
    val favoriteUseCase: FavoriteUseCase,
    internal val variantSelectionManager: VariantSelectionManager,
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    internal val marketingAnalytics: MarketingManager,
    private val simpleVariantTabResolver: SimpleVariantTabResolver,
    private val productDetailMapper: ProductDetailMapper,
    internal val wawlabsTracker: SendWawlabsDataEventsUseCase,
    internal val widgetsUseCase: WidgetsUseCase,
    private val productConfigProvider: ProductConfigProvider,
    private val favoriteProductsProvider: FavoriteProductsProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val analyticsEventFactory: AnalyticsEventFactory,
    internal val cartFormatter: ItemAnalyticsMapper,
    internal val cartEvents: TaggedValue,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set by updateSelectedVariant. productCode(), createCartProductInfo, the pickup arguments and
     * the embroidery price all read it, so they see null or zero values until a variant has been
     * applied.
     */
    var productVariantItem: VariantItem? = null
    /** The variant whose view the search's marketing service was last told of. */
    internal var lastTrackedProductCode: String? = null
    var orderCode: String? = null
    /**
     * Starts as the navigation argument and is replaced by each non-null variant's code in
     * updateSelectedVariant. The favourite list, the embroidery screen, the quantity dialog and
     * the product info list send this value, not the loaded product's own productId.
     */
    var productId: String
        internal set
    /**
     * Trimmed once at construction. Example: "  shoes " is stored as "shoes". A query of only
     * spaces becomes an empty string, which the isNullOrEmpty checks in trackCartQuantityChange
     * treat the same as no query.
     */
    val searchQuery: String?

    init {
        // Validates the navigation arguments the same way the generated argument classes do
        if (!savedStateHandle.contains("productId")) {
            throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but holds null fails here, separately from a missing key, so both
        // cases end construction with IllegalArgumentException.
        val productIdArgument = savedStateHandle.get<String>("productId")
            ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        // searchQuery is optional: a missing key and a stored null both give null.
        val searchQueryArgument = if (savedStateHandle.contains("searchQuery")) {
            savedStateHandle.get<String>("searchQuery")
        } else {
            null
        }
        // Kotlin runs initializers and init blocks top to bottom. This block therefore runs before
        // the flows declared below exist, and it only sets plain fields.
        productId = productIdArgument
        searchQuery = searchQueryArgument?.trim()
    }

    /**
     * Null until a page state is stored. product() returns null until then, and every helper built
     * on it either returns null or sends nothing.
     */
    internal val _productInfoState = MutableStateFlow<ProductDetailPageViewState?>(null)
    val productInfoState = _productInfoState.asStateFlow()

    internal val _basicVariantState = MutableStateFlow(ProductDetailStatusViewState(InitialStatus, true, true))
    val basicVariantState = _basicVariantState.asStateFlow()

    /**
     * updateSelectedVariant rewrites only the warning and productId inside productMainInfo. The
     * other fields keep their ProductMainInfo defaults unless another writer changes them.
     */
    internal val _productPriceState = MutableStateFlow(ProductDetailMainInfoViewState(ProductMainInfo()))
    val productPriceState = _productPriceState.asStateFlow()

    private val _reviewWidgetState = MutableStateFlow(ReviewRatingViewState())
    val reviewWidgetState = _reviewWidgetState.asStateFlow()

    /**
     * barcode() and code() read the selected variant from this state, not from productVariantItem,
     * so the two sources can disagree.
     */
    internal val _variantSelectionState = MutableStateFlow(ProductVariantsViewState(emptyList(), null, 0, 0, null, false))
    val variantSelectionState = _variantSelectionState.asStateFlow()

    /**
     * Holds the variant list and the selected variant rebuilt by updateVariants. onVariantSelected
     * compares a tap against this selected code and reuses this variant list.
     */
    private val _productAttributeState = MutableStateFlow(ProductVariantsViewState(emptyList(), null, 0, 0, null, false))
    val productAttributeState = _productAttributeState.asStateFlow()

    internal val _counterState = MutableStateFlow(StoreDeliveryPreferencesViewState(false, null, null))
    val counterState = _counterState.asStateFlow()

    /**
     * A buffered channel, so trySend succeeds even when no collector is waiting.
     * Events sent with no active collector are queued until the screen collects them.
     */
    private val _event = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector. If two collectors are active, the
     * events are split between them rather than copied to both.
     */
    val event = _event.receiveAsFlow()
    /**
     * Lets helpers outside the view model send into the same buffered channel without getting the
     * receive side.
     */
    val navigationChannel: SendChannel<Any> get() = _event

    /**
     * This channel has no buffer. trySend delivers only while a collector is suspended receiving;
     * otherwise the send reports failure and the event is not queued.
     */
    private val _closeEvent = Channel<Any>()
    val closeEvent = _closeEvent.receiveAsFlow()
    val closeEventChannel: SendChannel<Any> get() = _closeEvent

    /**
     * isInStock stays null until updateSelectedVariant fills all three fields from the chosen
     * variant.
     */
    private val _cartQuantityState = MutableStateFlow(
        ProductDetailBottomBoxViewState(
            priceEntity = null,
            promotionPriceText = null,
            isInStock = null
        )
    )
    val cartQuantityState = _cartQuantityState.asStateFlow()

    /**
     * Holds quantityInCart, whether quantity input is enabled, and the picker limits.
     * updateQuantity changes only quantityInCart, while updateSelectedVariant replaces the whole
     * value.
     */
    private val _sizeDescriptionState = MutableStateFlow(AddToCartButtonViewState())
    val sizeDescriptionState = _sizeDescriptionState.asStateFlow()

    /**
     * Handlers outside the view model reach this flow as cartPreviewState.
     */
    private val _storeState = MutableStateFlow(ToolbarCartState(0))
    val storeState = _storeState.asStateFlow()

    /**
     * Empty until updateSelectedVariant first runs, then always exactly two entries.
     */
    private val _buttonViewNavigationInfoState = MutableStateFlow<List<ProductDetailButtonViewState>>(emptyList())
    val buttonViewNavigationInfoState = _buttonViewNavigationInfoState.asStateFlow()

    /**
     * Unbuffered like _closeEvent. handleCartOperationFailure and the size check in
     * sendAddOrUpdateItemToCartRequest send here.
     */
    private val _errorEvent = Channel<Any>()
    val errorEvent = _errorEvent.receiveAsFlow()
    val errorEventChannel: SendChannel<Any> get() = _errorEvent

    /**
     * replay 1 with DROP_OLDEST means tryEmit never fails, and a collector that starts later still
     * receives the latest favourite flag.
     */
    private val _shareFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val shareFlow = _shareFlow.asSharedFlow()

    /**
     * Holds the recommendation widgets, also exposed as recommendedWidgetsState.
     * updateWidgetFavorites, updateWidgetProductQuantity and fetchWidgetContent rewrite it.
     */
    private val _questionAnswerState = MutableStateFlow(ProductWidgetsState(emptyList()))
    val questionAnswerState = _questionAnswerState.asStateFlow()

    /**
     * Placed after every flow declaration so the collections started here only touch initialized
     * state. A StateFlow hands its current value to a new collector at once, so updateQuantity may
     * run as soon as observation starts.
     */
    init {
        observeCartPreviewFlow()
        observeFavoriteProduct()
    }

    private fun observeCartPreviewFlow() {
        // Every cart state emission re-reads the count for productCode(). With no variant applied,
        // the lookup uses an empty code.
        cartPreviewUseCase.state
            .onEach { updateQuantity(cartPreviewUseCase.getItemQuantity(productCode() ?: "")) }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the favorite flags of the recommended products in sync.
     */
    private fun observeFavoriteProduct() {
        // Each new set of favourite ids re-marks the product contents of the widgets currently
        // held in _questionAnswerState.
        favoriteProductsProvider.observeFavoriteProductIds()
            .onEach { favoriteIds -> updateWidgetFavorites(favoriteIds) }
            .launchIn(viewModelScope)
    }

    /**
     * UnauthorizedError becomes a login request on the buffered channel. Any other reason is
     * wrapped in product.state.Failure and sent on the unbuffered error channel.
     */
    fun handleCartOperationFailure(reason: Reason) {
        if (reason is UnauthorizedError) {
            _event.trySend(LoginForCartUpdate)
        } else {
            _errorEvent.trySend(product.state.Failure(reason))
        }
    }

    fun updateWidgetFavorites(favoriteIds: Set<String>) {
        // Widgets whose productContents is null or empty pass through unchanged. The others get
        // markFavorites against the full id set.
        val widgets = _questionAnswerState.value.widgets.map { widget ->
            if (!widget.productContents.isNullOrEmpty()) {
                widget.copy(productContents = markFavorites(favoriteIds, widget.productContents))
            } else {
                widget
            }
        }
        _questionAnswerState.update { it.copy(widgets = widgets) }
    }

    fun addRecommendedProductToCart(
        product: WidgetProductContent,
        quantity: Int,
        listName: String?,
        position: Int,
        listId: String = "",
        isFromPickupPoint: Boolean = false
    ) {
        // The widget's count is set before the cart request starts, so the new quantity shows at
        // once. Failures go through handleCartOperationFailure, and the trailing block does
        // nothing.
        updateWidgetProductQuantity(product, quantity)
        cartPreviewUseCase.updateOrAddItemToCart(quantity, product.productId)
            .onEachResource<Any?>(onFailure = ::handleCartOperationFailure) { }
            .launchIn(viewModelScope)
    }

    fun createCartProductInfo(
        variantName: String? = null,
        selectedVariantName: String? = null,
        quantity: Int? = null
    ): CartProductInfo {
        // Each text or list field falls back to an empty string or empty list, and each count
        // falls back to zero, so the info can be built before a product has loaded. tags,
        // variantCode and the three price fields stay nullable.
        val product = product()
        val productCode = productCode() ?: ""
        val variantCode = barcode()
        val tags = product?.facets?.let { joinTags(it) }
        val image = product?.images?.firstOrNull() ?: ""
        val description = product?.description ?: ""
        val selectedVariant = productVariantItem
        val price = selectedVariant?.unitPrice
        val listPrice = selectedVariant?.unitBasePrice
        val priceEntity = selectedVariant?.priceEntity
        val priceText = selectedVariant?.pricePromotionText ?: ""
        val brand = product?.brand ?: ""
        val categories = product?.categories ?: emptyList()
        val notices = product?.promotions?.mapNotNull { it.text } ?: emptyList()
        // Explicit arguments win over the state fallbacks. Example: trackProductView passes
        // selectedVariant.value or "-", so with no variant the attribute value is "-", not empty.
        val attributeValue = selectedVariantName
            ?: _productAttributeState.value?.selectedVariant?.value
            ?: ""
        val variantValue = variantName ?: code() ?: ""
        // A null quantity gives 0, as in trackProductView's call, which passes none.
        val addedQuantity = quantity.orZero()
        val defaultQuantity = product()?.quantityPickerProperties?.defaultQuantity.orZero()
        val unitType = product()?.quantityPickerProperties?.productUnitInfo?.type ?: ""
        val stock = productVariantItem?.stock.orZero()
        val sellerName = product?.deeplink ?: ""
        return CartProductInfo(
            productCode, variantCode, tags, image, description, price, listPrice, priceEntity, priceText,
            brand, categories, notices, attributeValue, variantValue, addedQuantity, defaultQuantity,
            unitType, stock, sellerName
        )
    }

    fun sendAddOrUpdateItemToCartRequest(quantity: Int, isFromPickupPoint: Boolean) {
        val product = product()
        // The size request is sent only when no variant was picked and the product has more than
        // one size variant. Example: three sizes and no pick send SizeVariantSelectionRequested
        // and make no cart call; with one size or none, the add goes ahead.
        if (!variantSelectionManager.isVariantSelected) {
            if ((product?.sizeVariants ?: emptyList()).size > 1) {
                _errorEvent.trySend(SizeVariantSelectionRequested)
                return
            }
        }
        val productCode = productCode() ?: ""
        // Read before the early count update below, so the trailing block can tell how far the
        // count moved.
        val previousQuantity = _sizeDescriptionState.value.quantityInCart
        // The count is set ahead of the request only when the cart preview already holds a Success
        // state. Otherwise it arrives through the cart state observer.
        if (cartPreviewUseCase.state.value is Success) {
            updateQuantity(quantity)
        }
        cartPreviewUseCase.updateOrAddItemToCart(quantity, productCode)
            .onEachResource<Any?>(onFailure = ::handleCartOperationFailure) {
                // Example: a previous count of 2 and a count of 5 now gives +3, tracked as an add
                // of 3. A previous 2 and a count of 0 now gives -2, tracked as a removal of 2. A
                // change of zero goes down the add path.
                val quantityChange = sizeDescriptionState.value.quantityInCart - previousQuantity
                trackCartQuantityChange(quantityChange, null, quantityChange < 0)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Updates the price header, review widget, quantity limits and navigation buttons for the
     * chosen variant. A null item clears the main info's code and warning but keeps productId.
     */
    fun updateSelectedVariant(item: VariantItem?) {
        // A null item keeps the last productId, so the favourite list and embroidery calls keep
        // using the earlier code.
        productVariantItem = item
        if (item != null) {
            productId = item.code
        }
        // Only warning and productId change here; a null item sets both of them to null.
        _productPriceState.update {
            it.copy(
                productMainInfo = _productPriceState.value.productMainInfo.copy(
                    warning = item?.warning,
                    productId = item?.code
                )
            )
        }
        // The review widget changes only when reviews are enabled for the loaded product. The
        // variant's own simple-tab flag wins over the product's, and the product's flag counts as
        // false when null.
        if (product()?.isReviewsEnable == true) {
            val product = product()
            if (product != null) {
                _reviewWidgetState.update {
                    it.copy(
                        productVariantId = item?.code,
                        productRating = product.rating,
                        shouldShowSimpleVariantTab = item?.showsSimpleVariantTab
                            ?: product.showsSimpleVariantTab.orFalse()
                    )
                }
            }
        }
        val quantityPickerProperties = product()?.quantityPickerProperties
        // The picker cap is the smaller of the product limit and the variant's stock, with null
        // counted as 0. Example: maxQuantity 10 and stock 3 give 3; a null item gives 0.
        val maxQuantity = minOf(
            quantityPickerProperties?.maxQuantity.orZero(),
            item?.stock.orZero()
        )
        _cartQuantityState.update {
            it.copy(
                priceEntity = item?.priceEntity,
                promotionPriceText = item?.pricePromotionText,
                isInStock = item?.isInStock
            )
        }
        // Read from the cart preview at this moment. Later cart changes reach quantityInCart
        // through the observer started in init.
        val cartQuantity = cartPreviewUseCase.getItemQuantity(item?.code ?: "")
        val isQuantityInputEnabled = product()?.isQuantityPickerVisible
        val cartQuantityPickerState = quantityPickerProperties?.copy(maxQuantity = maxQuantity)
        // Replaces the whole button state, so any quantity set earlier by updateQuantity is
        // overwritten by this lookup.
        _sizeDescriptionState.value = AddToCartButtonViewState(cartQuantity, isQuantityInputEnabled, cartQuantityPickerState)
        // Example: a product with a video URL gives VIDEO then NONE; a product without one gives
        // NONE twice.
        _buttonViewNavigationInfoState.update {
            val navigationButtons = ArrayList<ProductDetailButtonViewState>()
            val videoUrl = product()?.videoUrl
            if (!videoUrl.isNullOrEmpty()) {
                navigationButtons.add(ProductDetailButtonViewState(ProductDetailNavigationInfo.VIDEO))
            }
            // The button row always holds two entries
            for (index in navigationButtons.size until 2) {
                navigationButtons.add(ProductDetailButtonViewState(ProductDetailNavigationInfo.NONE))
            }
            navigationButtons
        }
    }

    fun updateVariants(pair: Pair<Int, VariantItem>?, variantItems: List<VariantItem>) {
        // The manager derives the attribute state, including its selected variant, from pair and
        // the full variant list.
        val attributeState = variantSelectionManager.buildAttributeState(pair, variantItems)
        val variantTitle = product()?.variantTitle
        val showVariantImages = product()?.showVariantImages.orFalse()
        val pageData = attributeState.copy(
            variantTitle = variantTitle,
            showVariantImages = showVariantImages
        )
        // Stored before updateSelectedVariant runs, so anything reading the attribute state during
        // that call sees the new selection.
        _productAttributeState.value = pageData.copy(
            sizeChartUrl = product()?.sizeChartUrl,
            isSizeChartVisible = product()?.isShowSizeChart == true
        )
        val selectedVariant = attributeState.selectedVariant
        updateSelectedVariant(selectedVariant)
        // A product view is tracked only when pair is null. onVariantSelected always passes a
        // pair, so a tap never tracks a view from here.
        if (pair == null) {
            trackProductView(code(), selectedVariant?.value ?: "-")
        }
    }

    fun shareProduct(productCode: String?) {
        // A null code is looked up as an empty string. The flag is emitted on the replaying shared
        // flow, so the latest value replaces any older unread one.
        val isFavorite = favoriteUseCase.isFavoriteProduct(productCode ?: "")
        _shareFlow.tryEmit(isFavorite)
    }

    fun fetchProductDetail(productId: String) {
        // Each emission is checked by type. An ApiResult goes to handleProductDetailResult as it
        // is, a Failure is wrapped first, and any other emission is dropped.
        productDetailUseCase.getProductDetail(productId)
            .onEach {
                // The call's failures come as Failure; the result handler takes them as ErrorResult.
                if (it is ApiResult<*>) handleProductDetailResult(it as ApiResult<ProductDetail>)
                else if (it is Failure) handleProductDetailResult(ErrorResult(it.error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * The bottom box's notify card, for the chosen size out of stock: the server records the
     * request and its message is shown; a guest is sent to the login.
     */
    fun notifyWhenSelectedVariantInStock() {
        // With no variant applied, productCode() is null and is passed to the use case unchanged.
        notifyWhenProductInStockUseCase.notifyWhenProductInStock(productCode())
            .onEach {
                // The server's reply (its message, inside the response body) and its failures, as
                // the result handler takes them.
                val result: ApiResult<BaseResponseMessage?>? = when (it) {
                    is Success -> SuccessResult(((it.data as? BaseApiResponse<*>)?.data ?: it.data) as? BaseResponseMessage)
                    is Failure -> ErrorResult(it.error)
                    else -> null
                }
                // A guest is sent to the login for notify-me (as the size sheet does); other
                // failures go to the page's failure handler.
                if (result != null) {
                    // Emissions other than Success and Failure become null above and never reach
                    // this handler.
                    handleNotifyProductInStockResult(result) { reason ->
                        if (reason is UnauthorizedError) _event.trySend(LoginNotifyWhenInStock) else ProductDetailFailureHandler(this).invoke(reason)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns null until _productInfoState holds a page state, and null when that state carries no
     * productDetail.
     */
    fun product(): ProductDetail? {
        return _productInfoState.value?.productDetail
    }

    /**
     * Returns null, not an empty list, when the product or its promotions are missing. Promotions
     * without text are dropped.
     */
    fun importantNotices(): ArrayList<String>? {
        val notices = product()?.promotions ?: return null
        return notices.mapNotNullTo(ArrayList()) { it.text }
    }

    /**
     * For the same selected variant, barcode() gives its code and code() gives its value. Both
     * read the variant selection state, not productVariantItem.
     */
    fun barcode(): String? {
        return _variantSelectionState.value?.selectedVariant?.code
    }

    fun code(): String? {
        return _variantSelectionState.value?.selectedVariant?.value
    }

    /**
     * The code used by cart requests, notify-me and the cart observer. It is null until a non-null
     * variant is applied.
     */
    fun productCode(): String? {
        return productVariantItem?.code
    }

    /**
     * A removal builds CartProductInfo with Math.abs of the quantity but passes the signed number
     * to the event factory. Example: -2 builds the info with 2 and the event with -2.
     */
    fun trackCartQuantityChange(quantity: Int, listName: String?, isRemoval: Boolean) {
        if (isRemoval) {
            val cartProductInfo = createCartProductInfo(quantity = Math.abs(quantity))
            marketingAnalytics.trackRemoveFromCart(cartProductInfo, false)
            analyticsTracker.track(analyticsEventFactory.removeFromCartEvent(cartProductInfo, quantity, listName))
        } else {
            val variantCode = barcode()
            // The Wawlabs add-to-cart data is sent only when both the search query and the barcode
            // are non-empty.
            if (!searchQuery.isNullOrEmpty() && !variantCode.isNullOrEmpty()) {
                wawlabsTracker.sendAddToCartData(variantCode, searchQuery)
            }
            val cartProductInfo = createCartProductInfo(quantity = quantity)
            marketingAnalytics.trackAddToCart(cartProductInfo)
            val payload = AddToCartPayload.PDP(null, searchQuery)
            analyticsTracker.track(analyticsEventFactory.addToCartEvent(cartProductInfo, quantity, listName, payload))
        }
    }

    fun handleFavoriteOperationFailure(reason: Reason) {
        // Re-emits the favourite flag that favoriteUseCase holds for barcode(), so the share flow
        // carries the stored state after the failed call. Only UnauthorizedError also asks for
        // login.
        shareProduct(barcode())
        if (reason is UnauthorizedError) {
            _event.trySend(LoginForAnyPage)
        }
    }

    fun onAddFavorite(isOn: Boolean) {
        // Nothing happens while barcode() is null. A successful add re-reads barcode(), while a
        // successful remove uses the captured code, so after an add the flag follows whatever
        // variant is selected by then.
        val productCode = barcode()
        if (productCode != null) {
            if (isOn) {
                favoriteUseCase.addFavoriteProduct(productCode)
                    .onEachSuccess { shareProduct(barcode()) }
                    .onEachFailure { handleFavoriteOperationFailure(it.error) }
                    .launchIn(viewModelScope)
            } else {
                favoriteUseCase.removeFavoriteProduct(productCode)
                    .onEachSuccess { shareProduct(productCode) }
                    .onEachFailure { handleFavoriteOperationFailure(it.error) }
                    .launchIn(viewModelScope)
            }
        }
    }

    fun navigateToPickupFromStore() {
        val product = product()
        if (product != null) {
            // The header uses the first image or null. Price and list price default to 0, and text
            // fields default to empty strings.
            val image = product.images.firstOrNull()
            val headerInfo = ProductHeaderInfo(product.name, image, product.brand, product.rating)
            val productCode = productCode() ?: ""
            val tags = product.facets?.let { joinTags(it) } ?: ""
            val variantCode = barcode() ?: ""
            val price = productVariantItem?.unitPrice.orZero()
            val listPrice = productVariantItem?.unitBasePrice.orZero()
            val notices = importantNotices()
            val selectedVariant = productVariantItem
            val priceText = selectedVariant?.pricePromotionText ?: ""
            val variants = _productAttributeState.value?.variants
            val variantName = code()
            val quantity = _sizeDescriptionState.value.quantityInCart
            // Positional arguments: the false and null in the middle are fixed for this screen,
            // and quantity is the current in-cart count.
            val arguments = PickupFromStoreArguments(
                productCode, product.productId, tags, variantCode, product.fullName, price, listPrice,
                product.brand, product.categories, notices, product.variantType, priceText, headerInfo,
                selectedVariant, variants, false, null, variantName, product.deeplink, searchQuery,
                product.facets, quantity
            )
            _event.trySend(NavigateToPickupFromStore(arguments))
        }
    }

    /**
     * Ordinal 0 builds the dialog from the loaded product and the current picker state. Ordinal 1
     * builds it from the tapped widget product. Each branch sends nothing when its source is null,
     * and any other ordinal throws NoWhenBranchMatchedException.
     */
    fun showQuantityInputDialog(type: ProductType, widgetProduct: WidgetProductContent?, requestCode: Int) {
        // Branches follow the declaration order of ProductType
        when (type.ordinal) {
            0 -> {
                val product = product()
                val arguments = if (product != null) {
                    val image = product.images.firstOrNull() ?: ""
                    val cartQuantityPickerState = _sizeDescriptionState.value.quantityPickerProperties
                    val quantity = sizeDescriptionState.value.quantityInCart
                    // productId here is the chosen variant's code once one has been applied,
                    // otherwise the navigation argument.
                    ProductQuantityInputDialogArguments(
                        productId, product.name, image, R.string.product_quantity_input_subtitle, cartQuantityPickerState, quantity
                    )
                } else {
                    null
                }
                if (arguments != null) {
                    _event.trySend(ShowProductQuantityInputDialog(type, ProductQuantityInputDialogData(arguments, requestCode)))
                }
            }
            1 -> {
                if (widgetProduct != null) {
                    // The first image is cast to String? and resized with the "300/300" size
                    // string before the dialog opens.
                    val image = replaceImageSize(widgetProduct.images?.firstOrNull() as String?, "300/300")
                    val arguments = ProductQuantityInputDialogArguments(
                        widgetProduct.productId,
                        widgetProduct.name,
                        image,
                        R.string.product_quantity_input_subtitle,
                        widgetProduct.quantityPickerProperties,
                        widgetProduct.quantityInCart
                    )
                    // Unlike ordinal 0, this branch also passes widgetProduct inside the dialog
                    // data.
                    _event.trySend(
                        ShowProductQuantityInputDialog(type, ProductQuantityInputDialogData(arguments, requestCode, widgetProduct))
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun navigateToReviews(filter: String?) {
        val product = product()
        // No event is sent before the product has loaded. filter passes through unchanged, and
        // onReviewReadMoreClicked passes null.
        val arguments = if (product != null) {
            val image = product.images.firstOrNull()
            val headerInfo = ProductHeaderInfo(product.name, image, product.brand, product.rating)
            BelreZaArguments(product.productId, headerInfo, filter)
        } else {
            null
        }
        if (arguments != null) {
            _event.trySend(NavigateToReviewRatingListing(arguments))
        }
    }

    fun onNavigationButtonClicked(productDetailNavigationInfo: ProductDetailNavigationInfo) {
        // Branches follow the declaration order of ProductDetailNavigationInfo
        when (productDetailNavigationInfo.ordinal) {
            // Ordinal 0 does nothing. Ordinal 1 opens the video player, with an empty URL when the
            // product has none. Ordinal 2 goes through the login check in
            // onPickupFromStoreClicked.
            0 -> Unit
            1 -> {
                val product = product()
                if (product != null) {
                    val videoUrl = product.videoUrl ?: ""
                    val arguments = ProductDetailVideoPlayerArguments(product.name, videoUrl)
                    _event.trySend(NavigateToProductVideoPlayer(arguments))
                }
            }
            2 -> onPickupFromStoreClicked()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onPickupFromStoreClicked() {
        // Guests get the login event. A logged-in user goes to the product's pickup deeplink when
        // it has one, otherwise to the in-app pickup screen built by navigateToPickupFromStore.
        if (tokenInfoWrapper.isLogin()) {
            val link = product()?.pickupFromStoreLink
            if (link != null) {
                _event.trySend(NavigateToDeeplink(link))
                return
            }
            navigateToPickupFromStore()
        } else {
            _event.trySend(LoginForAnyPage)
        }
    }

    /** The main info's favourite-list button: the lists dialog for the chosen variant. */
    fun onAddToFavoriteListClicked() {
        _event.trySend(NavigateToFavoriteList(productId))
    }

    /** The main info's embroidery button: the customize screen, priced by the chosen variant. */
    fun onEmbroideryCustomizeClicked() {
        // The price is 0 when no variant has been applied.
        _event.trySend(NavigateToEmbroideryCustomizeFragment(EmbroideryCustomizeArguments(productVariantItem?.unitPrice.orZero(), productId)))
    }

    /** The reviews' "write a review": the review form for the loaded product. */
    fun onAddReviewClicked() {
        val product = product() ?: return
        _event.trySend(NavigateToProductReviewForm(ProductReviewArguments(product.productId)))
    }

    /** A product variant (another product of the family) is shown by fetching its detail. */
    fun onProductVariantSelected(variantItem: VariantItem) {
        fetchProductDetail(variantItem.code)
    }

    fun onVariantSelected(position: Int, selectedVariantItem: VariantItem) {
        // The flag is set before the same-code check, so tapping the already selected variant
        // still counts as a pick for the size check in sendAddOrUpdateItemToCartRequest.
        variantSelectionManager.isVariantSelected = true
        val currentCode = _productAttributeState.value?.selectedVariant?.code
        val selectedCode = selectedVariantItem.code
        if (currentCode == selectedCode) {
            return
        }
        // The attribute state is rebuilt from the current list before the detail fetch starts, so
        // the new selection shows at once.
        val pair = Pair(position, selectedVariantItem)
        val variants = _productAttributeState.value?.variants
        updateVariants(pair, variants ?: emptyList())
        fetchProductDetail(selectedCode)
    }

    fun trackProductView(variantName: String?, selectedVariantName: String?) {
        // One CartProductInfo feeds all four trackers: Adjust, Insider, the Facebook event and the
        // ViewItemEvent.
        val cartProductInfo = createCartProductInfo(variantName, selectedVariantName)
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        val productCode = cartProductInfo.productCode
        adjustEvent.addPartnerParameter("offer_id", productCode)
        Adjust.trackEvent(adjustEvent)

        // The Insider store code is null when the marketing manager has no store use case.
        val insiderStoreCode = marketingAnalytics.storeUseCase?.getSelectedStoreId()
        val insiderProduct = toInsiderProduct(cartProductInfo, cartProductInfo.defaultQuantity, insiderStoreCode)
        Insider.Instance.visitProductDetailPage(insiderProduct)

        val facebookTracker = marketingAnalytics
        val contentIds = listOf(productCode)
        val bundle = bundleWith("fb_content_type", "product")
        bundle.putString("fb_content_id", JSONArray(contentIds).toString())
        bundle.putString("fb_description", cartProductInfo.description)
        val priceEntity = cartProductInfo.priceEntity
        // When the variant has no price entity, the currency falls back to TRY and the logged
        // value to 0.0.
        bundle.putString("fb_currency", priceEntity?.firebaseCurrency ?: "TRY")
        val facebookInstance = facebookTracker.facebookInstance
        facebookInstance.logEvent("fb_mobile_content_view", priceEntity?.value ?: 0.0, bundle)
        val defaultQuantity = product()?.quantityPickerProperties?.defaultQuantity.orZero()
        // The category is the last of the product's categories, or empty when there are none.
        val category = _productInfoState.value?.productDetail?.categories?.lastOrNull() ?: ""
        val analyticsItem = analyticsEventFactory.completeItem(
            AnalyticsItem(quantity = defaultQuantity, category = category)
        ).copy(searchTerm = toSearchTerm(searchQuery))
        val items = listOf(toAnalyticsProduct(cartProductInfo, analyticsItem))
        val storeCode = analyticsEventFactory.storeProvider.getSelectedStoreId()
        val currency = toCurrencyCode(priceEntity?.firebaseCurrency)
        // Example: a price of 2.5 whose unit type equals QuantityType.KG.type is sent as 2500, any
        // other unit type sends 2.5, and a null price sends null.
        val price = cartProductInfo.price
        // Products sold by the kilogram are reported with the price multiplied by 1000
        val value = if (price != null) {
            price * (if ((cartProductInfo.unitType ?: "") == QuantityType.KG.type) 1000 else 1)
        } else {
            null
        }
        analyticsTracker.track(
            ViewItemEvent(value, storeCode, analyticsItem.itemListName, analyticsItem.category, currency, items)
        )
    }

    /** A recommended product taken out of the cart from its widget, at [recommendedIndex]. */
    fun onRecommendedProductRemoveFromCartClicked(
        product: WidgetProductContent,
        itemRemovedFromCartType: String?,
        recommendedIndex: Int,
        quantityInCart: Int
    ) {
        // Only the marketing manager is called here; no cart request is made.
        marketingAnalytics.trackCartRemoval(product, recommendedIndex, true)
    }

    /** A recommended product added to the favourites from its widget. */
    fun onRecommendedProductAddToFavoriteClicked(product: WidgetProductContent, index: Int) {
        // Only tracking happens here; no favourite request is made.
        marketingAnalytics.trackRecommendedAddToFavorites(product)
    }

    /** A recommended product taken out of the favourites from its widget. */
    fun onRecommendedProductRemoveFromFavoriteClicked(product: WidgetProductContent) {
        marketingAnalytics.trackRemoveFromFavorites(product.productId)
    }

    fun updateWidgetProductQuantity(product: WidgetProductContent, quantity: Int) {
        // Every widget is rebuilt. Matching WidgetProductContent entries get the new count in all
        // widgets, and a widget with null contents keeps null.
        val widgets = _questionAnswerState.value.widgets.map { widget ->
            val products = widget.productContents?.map { widgetProduct ->
                if (widgetProduct is WidgetProductContent && widgetProduct.productId == product.productId) {
                    widgetProduct.copy(quantityInCart = quantity)
                } else {
                    widgetProduct
                }
            }
            widget.copy(productContents = products)
        }
        _questionAnswerState.update { it.copy(widgets = widgets) }
    }

    fun updateQuantity(quantity: Int) {
        // Changes only quantityInCart. Called by the cart observer and before cart requests when
        // the preview holds a Success state.
        _sizeDescriptionState.update { it.copy(quantityInCart = quantity) }
    }


    // pdphandlers
    /** The search page's previously viewed products, which this page adds to; the graph sets it. */
    lateinit var previouslyViewedProductsUseCase: searchusecase.SearchUseCase

    /** The contents of the recommendation widgets that come without them (the home's widget content calls). */
    lateinit var fetchWidgetContentUseCase: com.velvevex.repository.domain.widgets.FetchWidgetContentUseCase

    /** The chosen variant's reviews for the rating widget, over the product's repository and store. */
    val reviewsRepository by lazy { com.telvonia.v2.pdp.ui.reviews.domain.ReviewsRepository(productDetailUseCase.repository, productDetailUseCase.storeUseCase) }

    /** The outcome of the page's cart calls: the server's message, or hidden when a call was interrupted. */
    val cartUiState = MutableStateFlow<uistate.CartUiState>(uistate.CartUiState.Hidden)

    /** The cart the recommendation widgets' taps change (the page's cart preview). */
    val cartUseCase: CartPreviewUseCase get() = cartPreviewUseCase

    /** The states the handlers beside the view model update: the rating widget, the toolbar's cart count, the recommendation widgets. */
    internal val _reviewsState get() = _reviewWidgetState
    /**
     * These getters return the same flow objects, so handlers writing through them change what the
     * screen collects.
     */
    internal val cartPreviewState get() = _storeState
    internal val recommendedWidgetsState get() = _questionAnswerState

    /** Keeps [productCode] among the search page's previously viewed products. */
    fun saveViewedProduct(productCode: String) {
        // The one-element flow runs the action once in viewModelScope, so it is cancelled when the
        // view model is cleared.
        kotlinx.coroutines.flow.flowOf(productCode).onEach { SaveViewedProductAction(this, it)() }.launchIn(viewModelScope)
    }

    /**
     * The product's recommendation widgets as they came with its detail; those that came without
     * their contents get them fetched (SetRecommendedWidgetsAction), each shown as it comes.
     */
    fun setRecommendedWidgets(widgets: List<app.home.widget.WidgetData>) {
        // The action runs in its own coroutine, so this call returns before any widget contents
        // arrive.
        viewModelScope.launch { SetRecommendedWidgetsAction(this@ProductDetailViewModel)(ProductWidgetsState(widgets)) }
    }

    /** The widgets, each with its contents once fetched, into the page's recommendation widgets. */
    suspend fun fetchWidgetContent(widgets: List<app.home.widget.WidgetData>, product: com.useinsider.insider.InsiderProduct) {
        // fetchWidgetContentUseCase is lateinit, so reading it before the graph sets it throws
        // UninitializedPropertyAccessException. Each value collected replaces the whole widget
        // state.
        WidgetContentFlow(fetchWidgetContentUseCase(widgets, product), this).collect { recommendedWidgetsState.value = it }
    }

    /** The reviews page of [productReviewsStateFlow] into the rating widget. */
    fun fetchProductReviews(productReviewsStateFlow: kotlinx.coroutines.flow.Flow<app.checkout.state.Result>) {
        // Only ApiResult emissions reach handleReviewsResult; other result types are dropped.
        productReviewsStateFlow
            .onEach { if (it is result.ApiResult<*>) handleReviewsResult(it as result.ApiResult<reviewmodel.ProductReviewsPage>) }
            .launchIn(viewModelScope)
    }

    // pdpfragment: the page's taps that the view model had in no form.

    /** An image of the slider tapped: the image viewer on the product's images, opened at that one. */
    fun onImageClicked(position: Int) {
        // Nothing is sent before the product loads. All of the product's images go to the viewer
        // together with the tapped position.
        val product = product() ?: return
        _event.trySend(app.layout2.NavigateToImageViewer(com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments(product.images, position)))
    }

    /** A review's "read more" in the slider: the product's review list, where the review reads in full. */
    fun onReviewReadMoreClicked(reviewItem: app.review.model.ReviewItem) {
        // The tapped review is not passed on; the review list opens with no filter.
        navigateToReviews(null)
    }

    // infoentry
    /**
     * A product info shortcut tapped: the product info list, opened at that shortcut's tab (its
     * position: 0 all info and facets, 1 installment options, 2 delivery and return conditions, as
     * ProductInfoTab). Nothing is sent until the product has loaded; the arguments are filled as
     * for the pickup screen, from the loaded product and the chosen variant.
     */
    fun navigateToProductInfoList(initialTabIndex: Int) {
        val product = product() ?: return
        val image = product.images.firstOrNull()
        val headerInfo = ProductHeaderInfo(product.name, image, product.brand, product.rating)
        val tags = product.facets?.let { joinTags(it) } ?: ""
        val selectedVariant = productVariantItem
        // Groups the facets, description, price update date and made-in image for the all-info
        // tab.
        val allInfoAndFacets = com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacets(
            product.facets, product.description, product.priceUpdateDate, product.madeInTurkiyeImageUrl
        )
        // productId is the view model's current id, while itemId is the loaded product's own id. A
        // null hasInstallment counts as false.
        val arguments = com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments(
            productHeaderInfo = headerInfo,
            productId = productId,
            itemId = product.productId,
            itemSize2 = tags,
            unitPrice = selectedVariant?.unitPrice.orZero(),
            unitBasePrice = selectedVariant?.unitBasePrice.orZero(),
            productVariantId = barcode() ?: "",
            fullName = product.fullName,
            brand = product.brand,
            categories = product.categories,
            promotions = importantNotices(),
            productTitle = product.name,
            imageUrl = image,
            deeplink = product.deeplink,
            hasInstallment = product.hasInstallment == true,
            initialTabIndex = initialTabIndex,
            selectedVariant = selectedVariant,
            variantType = product.variantType,
            isQuantityPickerVisible = product.isQuantityPickerVisible,
            quantityPickerProperties = product.quantityPickerProperties,
            isUserClickedAnyVariant = variantSelectionManager.isVariantSelected,
            productAllInfoAndFacets = allInfoAndFacets,
            selectedProductVariantValue = code(),
            searchQuery = searchQuery
        )
        _event.trySend(app.layout2.NavigateToProductInfoList(arguments))
    }
}
