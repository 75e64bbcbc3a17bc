package com.telvonia.v2.pdp.ui

import app.analytics3.AnalyticsTracker
// // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
// import analyticsevents.ViewItemEvent
// import analyticsmapping.toAnalyticsProduct
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.interactors.base.Reason
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
// // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
// import bundles.bundleWith
import cartmodel.CartProductInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
// import com.google.crypto.tink.internal.p
// import com.velvevex.common.marketing.wawlabs.WawlabsTracker
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.onEachSuccessMessage
// // Left out until product/state/Success.kt (build/excluded/product.txt) is in the build:
// import com.velvevex.repository.model.entities.BaseApiResponse
// import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
// import com.velvevex.repository.domain.store.StoreUseCase
// // Left out until written (declared nowhere; the view model calls nothing on it): import com.velvevex.repository.domain.widgets.WidgetsUseCase
// // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
// import com.velvevex.repository.model.enums.QuantityType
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
// import com.useinsider.insider.Insider
import counter.CounterState
import dagger.hilt.android.lifecycle.HiltViewModel
// // Left out until written (declared nowhere; the view model calls nothing on it): import detail.ProductDetailHelper
// // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
// import events.AnalyticsEventFactory
// // Left out until ProductDetail and VariantItem have showsSimpleVariantTab and showVariantImages (the server's product gives neither):
// import extensions.orFalse
import app.common3.replaceImageSize
// // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
// import extensions.toInsiderProduct
import favorites.FavoriteProductsProvider
import header.ProductHeaderState
import helpers.joinTags
import product.markFavorites
// // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
// import helpers.toCurrencyCode
// import helpers.toSearchTerm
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
// // Left out until written (declared nowhere; the view model calls nothing on it): import mapper.ProductDetailMapper
import navigation.NavigationButton
import numbers.orZero
// import org.json.JSONArray
import pdpmodel.CartLoginRequired
import pdpmodel.NavigateToLogin
import app.layout2.NavigateToPickupFromStore
import app.layout2.NavigateToReviewRatingListing
import app.layout2.NavigateToProductVideoPlayer
import app.layout2.NavigateToFavoriteList
import app.layout2.NavigateToEmbroideryCustomizeFragment
import app.layout2.NavigateToProductReviewForm
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import com.telvonia.v2.productreview.ui.ProductReviewArguments
// // Left out until ProductDetail has pickupFromStoreLink (the server's product gives none): import app.layout2.NavigateToDeeplink
import pdpmodel.ProductInfoState
import pdpmodel.ProductScreenState
import app.layout2.ShowProductQuantityInputDialog
import price.CartQuantityState
import productdetail.ProductDetailUseCase
import product.state.ProductDetail
import productmodel.ProductHeader
import productmodel.ShowError
import productmodel.VariantNotSelected
import quantity.ProductQuantityState
import app.product.quantityinput.ProductQuantityInputDialogData
import recommendations.WidgetListState
import reviews.ReviewWidgetState
import storeinfo.StoreState
// // Left out until written (declared nowhere; the view model calls nothing on it): import app.widget3.ProductConfigProvider
import variantattributes.VariantAttributeState
import variantselection.VariantSelectionManager
// // Left out until written (declared nowhere; the view model calls nothing on it): import varianttab.SimpleVariantTabResolver
// // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
// import widgetmodel.AnalyticsItem
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent

/**
 * Holds the product detail screen state. Continuous state is exposed as StateFlows, while one-shot
 * navigation, login and error signals go through Channels.
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val productDetailUseCase: ProductDetailUseCase,
    // Left out until written (declared nowhere; the view model calls nothing on it): private val productDetailHelper: ProductDetailHelper,
    private val cartPreviewUseCase: CartPreviewUseCase,
    val favoriteUseCase: FavoriteUseCase,
    private val variantSelectionManager: VariantSelectionManager,
    private val notifyWhenProductInStockUseCase: NotifyWhenProductInStockUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper,
    // // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker): private val marketingAnalytics: p,
    // Left out until written (declared nowhere; the view model calls nothing on them):
    // private val simpleVariantTabResolver: SimpleVariantTabResolver,
    // private val productDetailMapper: ProductDetailMapper,
    // // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker): private val wawlabsTracker: WawlabsTracker,
    // Left out until written (declared nowhere; the view model calls nothing on them):
    // private val widgetsUseCase: WidgetsUseCase,
    // private val productConfigProvider: ProductConfigProvider,
    private val favoriteProductsProvider: FavoriteProductsProvider,
    private val analyticsTracker: AnalyticsTracker,
    // // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track): private val analyticsEventFactory: AnalyticsEventFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var productVariantItem: VariantItem? = null
    var orderCode: String? = null
    /**
     * Starts as the navigation argument. updateSelectedVariant replaces it with the selected
     * variant's code, so the quantity dialog uses the variant code rather than the code the screen
     * was opened with.
     */
    var productId: String
        private set
    /**
     * Null when the argument is absent or null. A whitespace-only query becomes "", which the
     * isNullOrEmpty checks then skip.
     */
    val searchQuery: String?

    init {
        // Validates the navigation arguments the same way the generated argument classes do
        if (!savedStateHandle.contains("productId")) {
            // A missing key fails construction, while a present but optional searchQuery is
            // tolerated.
            throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
        }
        val productIdArgument = savedStateHandle.get<String>("productId")
            ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        val searchQueryArgument = if (savedStateHandle.contains("searchQuery")) {
            savedStateHandle.get<String>("searchQuery")
        } else {
            null
        }
        productId = productIdArgument
        // Trimming keeps leading or trailing spaces out of the search-click and analytics search
        // term.
        searchQuery = searchQueryArgument?.trim()
    }

    /**
     * Stays null until the first product detail result arrives. Until then product() is null and
     * every builder below falls back to empty strings, empty lists or zero.
     */
    private val _productInfoState = MutableStateFlow<ProductInfoState?>(null)
    val productInfoState = _productInfoState.asStateFlow()

    private val _basicVariantState = MutableStateFlow(ProductScreenState(LoadingState(), true, true))
    val basicVariantState = _basicVariantState.asStateFlow()

    private val _productPriceState = MutableStateFlow(ProductHeaderState(ProductHeader()))
    val productPriceState = _productPriceState.asStateFlow()

    private val _reviewWidgetState = MutableStateFlow(ReviewWidgetState(null, null, false))
    val reviewWidgetState = _reviewWidgetState.asStateFlow()

    private val _variantSelectionState = MutableStateFlow<VariantAttributeState?>(null)
    val variantSelectionState = _variantSelectionState.asStateFlow()

    private val _productAttributeState = MutableStateFlow<VariantAttributeState?>(null)
    val productAttributeState = _productAttributeState.asStateFlow()

    private val _counterState = MutableStateFlow(CounterState())
    val counterState = _counterState.asStateFlow()

    /**
     * Channel() is a rendezvous channel, so trySend only succeeds while a collector is waiting.
     * Events sent with no active collector are dropped, not queued.
     */
    private val _event = Channel<Any>()
    val event = _event.receiveAsFlow()
    val navigationChannel: SendChannel<Any> get() = _event

    private val _closeEvent = Channel<Any>()
    val closeEvent = _closeEvent.receiveAsFlow()

    private val _cartQuantityState = MutableStateFlow(
        CartQuantityState(
            cartEvent = null,
            initialQuantity = null,
            maxQuantity = null
        )
    )
    val cartQuantityState = _cartQuantityState.asStateFlow()

    private val _sizeDescriptionState = MutableStateFlow(ProductQuantityState())
    val sizeDescriptionState = _sizeDescriptionState.asStateFlow()

    private val _storeState = MutableStateFlow(StoreState(0))
    val storeState = _storeState.asStateFlow()

    private val _buttonViewNavigationInfoState = MutableStateFlow<List<NavigationButton>>(emptyList())
    val buttonViewNavigationInfoState = _buttonViewNavigationInfoState.asStateFlow()

    private val _errorEvent = Channel<Any>()
    val errorEvent = _errorEvent.receiveAsFlow()

    /**
     * With replay 1 plus one extra slot and DROP_OLDEST, tryEmit never fails. A collector that
     * subscribes late still receives the latest favorite flag.
     */
    private val _shareFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val shareFlow = _shareFlow.asSharedFlow()

    private val _questionAnswerState = MutableStateFlow(WidgetListState(emptyList()))
    val questionAnswerState = _questionAnswerState.asStateFlow()

    /**
     * Property initializers and init blocks run in textual order. The observers must start here,
     * after every flow above exists; in the first init block these flows would not yet be
     * initialized.
     */
    init {
        observeCartPreviewFlow()
        observeFavoriteProduct()
    }

    private fun observeCartPreviewFlow() {
        // Every cart preview emission resets the shown quantity to the cart's quantity for the
        // current variant. Before a variant is selected, the lookup uses "".
        cartPreviewUseCase.state
            .onEach { updateQuantity(cartPreviewUseCase.getItemQuantity(productCode() ?: "")) }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the favorite flags of the recommended products in sync.
     */
    private fun observeFavoriteProduct() {
        favoriteProductsProvider.observeFavoriteProductIds()
            .onEach { favoriteIds -> updateWidgetFavorites(favoriteIds) }
            .launchIn(viewModelScope)
    }

    /**
     * Only UnauthorizedReason leads to login. Every other reason is surfaced as an error.
     */
    fun handleCartOperationFailure(reason: Reason) {
        if (reason is UnauthorizedError) {
            _event.trySend(CartLoginRequired)
        } else {
            _errorEvent.trySend(ShowError(reason))
        }
    }

    /**
     * Widgets with a null or empty product list are kept as they are.
     */
    fun updateWidgetFavorites(favoriteIds: Set<String>) {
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
        // The widget quantity changes before the request is sent. The failure handler only emits
        // events, so the widget keeps the new quantity.
        updateWidgetProductQuantity(product, quantity)
        cartPreviewUseCase.updateOrAddItemToCart(quantity, product.productId)
            .onEachResource<Any?>(onFailure = ::handleCartOperationFailure) { }
            .launchIn(viewModelScope)
    }

    /**
     * Text fields fall back to "", lists to empty and counts to 0, while price fields stay
     * nullable. The attribute value is taken from the argument first, then from the selected
     * attribute variant's name. The variant value is taken from the argument first, then from
     * code().
     */
    fun createCartProductInfo(
        variantName: String? = null,
        selectedVariantName: String? = null,
        quantity: Int? = null
    ): CartProductInfo {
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
        val attributeValue = selectedVariantName
            ?: _productAttributeState.value?.selectedVariant?.value
            ?: ""
        val variantValue = variantName ?: code() ?: ""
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

    /**
     * The request is blocked only when no variant was chosen and the product has more than one
     * variant. With zero or one variant, or before the product loads (null counts as an empty
     * list), it goes through.
     */
    fun sendAddOrUpdateItemToCartRequest(quantity: Int, isFromPickupPoint: Boolean) {
        val product = product()
        if (!variantSelectionManager.isVariantSelected) {
            if ((product?.sizeVariants ?: emptyList()).size > 1) {
                _errorEvent.trySend(VariantNotSelected)
                return
            }
        }
        val productCode = productCode() ?: ""
        // The quantity is captured before the optimistic update so the change can be computed
        // after success.
        val previousQuantity = _sizeDescriptionState.value.quantity
        // The local quantity changes immediately only once the cart preview has loaded
        // successfully.
        if (cartPreviewUseCase.state.value is Success) {
            updateQuantity(quantity)
        }
        cartPreviewUseCase.updateOrAddItemToCart(quantity, productCode)
            .onEachResource<Any?>(onFailure = ::handleCartOperationFailure) {
                // The change is measured against the quantity shown at success time. For example,
                // going from 2 to 5 gives +3 and is tracked as an add, while going from 2 to 1
                // gives -1 and is tracked as a removal.
                val quantityChange = sizeDescriptionState.value.quantity - previousQuantity
                trackCartQuantityChange(quantityChange, null, quantityChange < 0)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Updates the price header, review widget, quantity limits and navigation buttons for the
     * chosen variant. A null item clears the header image and code but keeps productId.
     */
    fun updateSelectedVariant(item: VariantItem?) {
        productVariantItem = item
        if (item != null) {
            productId = item.code
        }
        _productPriceState.update {
            it.copy(
                header = _productPriceState.value.header.copy(
                    listingImage = item?.thumbnail,
                    productCode = item?.code
                )
            )
        }
        // The review widget is updated only for review-enabled products. The variant's simple-tab
        // flag wins over the product's flag, and false is used when both are absent.
        if (product()?.isReviewsEnable == true) {
            val product = product()
            if (product != null) {
                _reviewWidgetState.update {
                    it.copy(
                        reviewCount = product.rating?.count,
                        averageRating = product.rating?.average,
                        // Left out until ProductDetail and VariantItem have showsSimpleVariantTab (the server's product gives none):
                        // shouldShowSimpleVariantTab = item?.showsSimpleVariantTab
                        //     ?: product.showsSimpleVariantTab.orFalse()
                    )
                }
            }
        }
        val quantityPickerProperties = product()?.quantityPickerProperties
        // A missing limit or stock counts as 0, so the cap is the smaller of the two. For example,
        // a max of 10 with stock 3 gives 3, and a max of 10 with no stock gives 0.
        val maxQuantity = minOf(
            quantityPickerProperties?.maxQuantity.orZero(),
            item?.stock.orZero()
        )
        _cartQuantityState.update {
            it.copy(
                cartEvent = item?.priceEntity,
                initialQuantity = item?.pricePromotionText,
                maxQuantity = item?.isInStock
            )
        }
        val cartQuantity = cartPreviewUseCase.getItemQuantity(item?.code ?: "")
        val isQuantityInputEnabled = product()?.isQuantityPickerVisible
        val cartQuantityPickerState = quantityPickerProperties?.copy(maxQuantity = maxQuantity)
        // The whole quantity state is replaced, so any quantity entered for the previous variant
        // is discarded.
        _sizeDescriptionState.value = ProductQuantityState(cartQuantity, isQuantityInputEnabled, cartQuantityPickerState)
        // VIDEO comes first when there is a video URL, and the rest is padded with NONE. With a
        // video the row is [VIDEO, NONE], and without one it is [NONE, NONE].
        _buttonViewNavigationInfoState.update {
            val navigationButtons = ArrayList<NavigationButton>()
            val videoUrl = product()?.videoUrl
            if (!videoUrl.isNullOrEmpty()) {
                navigationButtons.add(NavigationButton(ProductDetailNavigationInfo.VIDEO))
            }
            // The button row always holds two entries
            for (index in navigationButtons.size until 2) {
                navigationButtons.add(NavigationButton(ProductDetailNavigationInfo.NONE))
            }
            navigationButtons
        }
    }

    /**
     * A null pair means the initial build rather than a user tap, and only then is a product view
     * tracked.
     */
    fun updateVariants(pair: Pair<Int, VariantItem>?, variantItems: List<VariantItem>) {
        val attributeState = variantSelectionManager.buildAttributeState(pair, variantItems)
        // Left out until ProductDetail has variantTitle and showVariantImages (the server's product gives neither):
        // val variantTitle = product()?.variantTitle
        // val showVariantImages = product()?.showVariantImages.orFalse()
        // val pageData = attributeState.copy(
        //     variantTitle = variantTitle,
        //     showVariantImages = showVariantImages
        // )
        // _productAttributeState.value = pageData
        _productAttributeState.value = attributeState
        val selectedVariant = attributeState.selectedVariant
        // This must run before tracking so createCartProductInfo reads the newly selected
        // productVariantItem.
        updateSelectedVariant(selectedVariant)
        if (pair == null) {
            trackProductView(code(), selectedVariant?.value ?: "-")
        }
    }

    fun shareProduct(productCode: String?) {
        // A null code is checked as "".
        val isFavorite = favoriteUseCase.isFavoriteProduct(productCode ?: "")
        _shareFlow.tryEmit(isFavorite)
    }

    fun fetchProductDetail(productId: String) {
        productDetailUseCase.getProductDetail(productId)
            .onEachResource<ProductDetail> { product -> _productInfoState.value = ProductInfoState(product) }
            .launchIn(viewModelScope)
    }

    /**
     * The bottom box's notify card, for the chosen size out of stock: the server records the
     * request and its message is shown; a guest is sent to the login.
     */
    fun notifyWhenSelectedVariantInStock() {
        notifyWhenProductInStockUseCase.notifyWhenProductInStock(productCode())
            .onEachSuccessMessage {
                // Left out until product/state/Success.kt (build/excluded/product.txt) is in the build:
                // val reply = (it.data as? BaseApiResponse<*>)?.data ?: it.data
                // _errorEvent.trySend(product.state.Success((reply as? BaseResponseMessage)?.content ?: ""))
            }
            .onEachFailure {
                if (it.error is UnauthorizedError) _event.trySend(NavigateToLogin) else _errorEvent.trySend(ShowError(it.error))
            }
            .launchIn(viewModelScope)
    }

    fun product(): ProductDetail? {
        return _productInfoState.value?.product
    }

    fun importantNotices(): ArrayList<String>? {
        val notices = product()?.promotions ?: return null
        return notices.mapNotNullTo(ArrayList()) { it.text }
    }

    /**
     * barcode() and code() read _variantSelectionState, while productCode() reads
     * productVariantItem. These may refer to different variants.
     */
    fun barcode(): String? {
        return _variantSelectionState.value?.selectedVariant?.code
    }

    fun code(): String? {
        return _variantSelectionState.value?.selectedVariant?.value
    }

    fun productCode(): String? {
        return productVariantItem?.code
    }

    /**
     * For removals, quantity is negative. The cart info carries its absolute value, but the
     * removal event receives the signed value.
     */
    fun trackCartQuantityChange(quantity: Int, listName: String?, isRemoval: Boolean) {
        if (isRemoval) {
            val cartProductInfo = createCartProductInfo(quantity = Math.abs(quantity))
            // // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
            // marketingAnalytics.s(cartProductInfo, false)
            // // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
            // analyticsTracker.track(analyticsEventFactory.removeFromCartEvent(cartProductInfo, quantity, listName))
        } else {
            // // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
            // val variantCode = barcode()
            // // A search click is reported only when both the search query and the variant code are
            // // non-empty.
            // if (!searchQuery.isNullOrEmpty() && !variantCode.isNullOrEmpty()) {
            //     wawlabsTracker.trackSearchClick(variantCode, searchQuery)
            // }
            val cartProductInfo = createCartProductInfo(quantity = quantity)
            // marketingAnalytics.m(cartProductInfo)
            // // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
            // val payload = AddToCartPayload.PDP(null, searchQuery)
            // analyticsTracker.track(analyticsEventFactory.addToCartEvent(cartProductInfo, quantity, listName, payload))
        }
    }

    /**
     * Re-emitting the stored favorite state lets the UI toggle revert after a failed change.
     */
    fun handleFavoriteOperationFailure(reason: Reason) {
        shareProduct(barcode())
        if (reason is UnauthorizedError) {
            _event.trySend(NavigateToLogin)
        }
    }

    fun onAddFavorite(isOn: Boolean) {
        val productCode = barcode()
        if (productCode != null) {
            if (isOn) {
                // The add path re-reads barcode() on success, while the remove path uses the code
                // captured before the request.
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

    /**
     * Nothing is sent until the product has loaded. Without a selected variant, price and list
     * price are 0.
     */
    fun navigateToPickupFromStore() {
        val product = product()
        if (product != null) {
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
            val quantity = _sizeDescriptionState.value.quantity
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
     * The when branches depend on ordinals, so reordering ProductType changes which branch runs.
     * Ordinal 0 uses the loaded product and is skipped when none is loaded. Ordinal 1 uses the
     * widget product and is skipped when it is null.
     */
    fun showQuantityInputDialog(type: ProductType, widgetProduct: WidgetProductContent?, requestCode: Int) {
        // Branches follow the declaration order of ProductType
        when (type.ordinal) {
            0 -> {
                val product = product()
                val arguments = if (product != null) {
                    val image = product.images.firstOrNull() ?: ""
                    val cartQuantityPickerState = _sizeDescriptionState.value.cartQuantityPickerState
                    val quantity = sizeDescriptionState.value.quantity
                    ProductQuantityInputDialogArguments(
                        productId, product.name, image, 2131952727, cartQuantityPickerState, quantity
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
                    // Image URLs for widget products are resized to "300/300" before being shown
                    // in the dialog.
                    val image = replaceImageSize(widgetProduct.images?.firstOrNull() as String?, "300/300")
                    val arguments = ProductQuantityInputDialogArguments(
                        widgetProduct.productId,
                        widgetProduct.name,
                        image,
                        2131952727,
                        widgetProduct.quantityPickerProperties,
                        widgetProduct.quantityInCart
                    )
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

    /**
     * Ordinal 0 does nothing, 1 opens the video player, and 2 takes the pickup flow. Reordering
     * ProductDetailNavigationInfo breaks this mapping.
     */
    fun onNavigationButtonClicked(productDetailNavigationInfo: ProductDetailNavigationInfo) {
        // Branches follow the declaration order of ProductDetailNavigationInfo
        when (productDetailNavigationInfo.ordinal) {
            0 -> Unit
            1 -> {
                val product = product()
                if (product != null) {
                    // A product without a video URL still opens the player, with "".
                    val videoUrl = product.videoUrl ?: ""
                    val arguments = ProductDetailVideoPlayerArguments(product.name, videoUrl)
                    _event.trySend(NavigateToProductVideoPlayer(arguments))
                }
            }
            2 -> onPickupFromStoreClicked()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Guests are sent to login first. For logged-in users, a product-provided link takes priority
     * over the in-app pickup screen.
     */
    fun onPickupFromStoreClicked() {
        if (tokenInfoWrapper.isLogin()) {
            // Left out until ProductDetail has pickupFromStoreLink (the server's product gives none):
            // val link = product()?.pickupFromStoreLink
            // if (link != null) {
            //     _event.trySend(OpenLink(link))
            //     return
            // }
            navigateToPickupFromStore()
        } else {
            _event.trySend(NavigateToLogin)
        }
    }

    /** The main info's favourite-list button: the lists dialog for the chosen variant. */
    fun onAddToFavoriteListClicked() {
        _event.trySend(NavigateToFavoriteList(productId))
    }

    /** The main info's embroidery button: the customize screen, priced by the chosen variant. */
    fun onEmbroideryCustomizeClicked() {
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
        // This is set even when the same variant is tapped again, so later add-to-cart calls are
        // no longer blocked.
        variantSelectionManager.isVariantSelected = true
        val currentCode = _productAttributeState.value?.selectedVariant?.code
        val selectedCode = selectedVariantItem.code
        // Re-selecting the current variant neither rebuilds state nor refetches.
        if (currentCode == selectedCode) {
            return
        }
        val pair = Pair(position, selectedVariantItem)
        val variants = _productAttributeState.value?.variants
        updateVariants(pair, variants ?: emptyList())
        // The detail is refetched with the variant code, which then replaces productInfoState.
        fetchProductDetail(selectedCode)
    }

    fun trackProductView(variantName: String?, selectedVariantName: String?) {
        val cartProductInfo = createCartProductInfo(variantName, selectedVariantName)
        // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
        // marketingAnalytics.h()
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        val productCode = cartProductInfo.productCode
        adjustEvent.addPartnerParameter("offer_id", productCode)
        Adjust.trackEvent(adjustEvent)

        // Left out until the marketing trackers are known by their real classes (the decompiler's com.google.crypto.tink.internal.p, WawlabsTracker):
        // marketingAnalytics.j()
        // val insiderStoreCode = (marketingAnalytics.a as StoreUseCase).selectedStoreCode()
        // val insiderProduct = toInsiderProduct(cartProductInfo, cartProductInfo.defaultQuantity, insiderStoreCode)
        // Insider.Instance.visitProductDetailPage(insiderProduct)

        // val facebookTracker = marketingAnalytics.i()
        // val contentIds = listOf(productCode)
        // val bundle = bundleWith("fb_content_type", "product")
        // // The content id is sent as a JSON array string, for example ["ABC"].
        // bundle.putString("fb_content_id", JSONArray(contentIds).toString())
        // bundle.putString("fb_description", cartProductInfo.description)
        // val priceEntity = cartProductInfo.priceEntity
        // // Without a price entity, the currency falls back to "TRY" and the logged value to 0.0.
        // bundle.putString("fb_currency", priceEntity?.firebaseCurrency ?: "TRY")
        // val facebookInstance = facebookTracker.facebookInstance
        // facebookInstance.logEvent("fb_mobile_content_view", priceEntity?.value ?: 0.0, bundle)
        // Left out until the analytics events are written (declared nowhere: AnalyticsEventFactory, ViewItemEvent, AnalyticsItem, toAnalyticsProduct, toCurrencyCode, toSearchTerm; AnalyticsTracker has no track):
        // val defaultQuantity = product()?.quantityPickerProperties?.defaultQuantity.orZero()
        // // Only the last, most specific category is reported.
        // val category = _productInfoState.value?.product?.categories?.lastOrNull() ?: ""
        // val analyticsItem = analyticsEventFactory.completeItem(
        //     AnalyticsItem(quantity = defaultQuantity, category = category)
        // ).copy(searchTerm = toSearchTerm(searchQuery))
        // val items = listOf(toAnalyticsProduct(cartProductInfo, analyticsItem))
        // val storeCode = analyticsEventFactory.storeProvider.selectedStoreCode()
        // val currency = toCurrencyCode(priceEntity?.firebaseCurrency)
        // val price = cartProductInfo.price
        // // Products sold by the kilogram are reported with the price multiplied by 1000
        // val value = if (price != null) {
        //     // For example, a price of 12.5 with unit type KG gives a value of 12500.0.
        //     price * (if ((cartProductInfo.unitType ?: "") == QuantityType.KG.type) 1000 else 1)
        // } else {
        //     null
        // }
        // analyticsTracker.track(
        //     ViewItemEvent(value, storeCode, analyticsItem.itemListName, analyticsItem.category, currency, items)
        // )
    }

    /**
     * Every widget containing the product code is updated, and widgets whose product list is null
     * keep null.
     */
    fun updateWidgetProductQuantity(product: WidgetProductContent, quantity: Int) {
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

    /**
     * Called both for optimistic updates and when the cart preview refreshes.
     */
    fun updateQuantity(quantity: Int) {
        _sizeDescriptionState.update { it.copy(quantity = quantity) }
    }

    // pdpfragment: the page's taps that the view model had in no form.

    /** An image of the slider tapped: the image viewer on the product's images, opened at that one. */
    fun onImageClicked(position: Int) {
        val product = product() ?: return
        _event.trySend(app.layout2.NavigateToImageViewer(com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments(product.images, position)))
    }

    /** A review's "read more" in the slider: the product's review list, where the review reads in full. */
    fun onReviewReadMoreClicked(reviewItem: app.review.model.ReviewItem) {
        navigateToReviews(null)
    }
}
