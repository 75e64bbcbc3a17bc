package com.velvevex.cart.ui

import action.ApplyPromoCodeAction
import action.CheckPromoCodeAction
import action.EntryItem
import action.RefreshCartAction
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cartstate.KasaOnuWidgetState
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.CartAllItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioProductModuleResponse as KasaOnuResult
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioResponse
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.store.StoreUseCase as StoreInfoUseCase
import com.velvevex.repository.interactors.cart.DeletePromoCodeInteractor as CartCouponInteractor
import com.velvevex.repository.interactors.cart.DeleteItemFromCartInteractor as CartDeleteInteractor
import com.velvevex.repository.interactors.cart.CartInteractor as CartDetailsInteractor
import com.velvevex.repository.interactors.cart.UpdateCartInteractor as CartItemsInteractor
import com.velvevex.repository.interactors.cart.MergeOrderInteractor as CartMergeInteractor
import com.velvevex.repository.interactors.cart.ValidateCartInteractor as CartOrderInteractor
import com.velvevex.repository.interactors.cart.ApplyPromoCodeInteractor as CartPromotionInteractor
import com.velvevex.repository.interactors.cart.GetCartIdInteractor as CartStoreInteractor
import com.velvevex.repository.interactors.cart.ClearCheckoutCartInteractor as CartSyncInteractor
import com.velvevex.repository.model.dto.PromoCodeDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import preferences.PrefManager
import kotlinx.coroutines.channels.Channel
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.embroiderysummary.domain.mapper.EmbroideryInfoMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.checkout.state.ErrorResult
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.ViewState
import result.SuccessResult
import result.ApiResult
import app.compat.TaggedValue
import app.events.AnalyticsEvent
import app.common.util.TrackedLiveData
import app.flow.mapping.ProductAnalytics
import com.velvevex.common.marketing.MarketingManager

// No class in the tree fills keysetHandle, storeSelectionUseCase, addressMapper,
// cartRepository, cartAnalytics, cartNavigator, productStockChecker, cartPagingHelper, cartStateHolder
// or cartFeatureFlags, and nothing reads them: they are not joined. cartItemRemover and
// zensaRioFetcher are read by position.
class CartViewModel(val cartDetailsUseCase: CartDetailsInteractor, val cartItemsUseCase: CartItemsInteractor, val cartPromotionUseCase: CartPromotionInteractor, val cartSyncUseCase: CartSyncInteractor, val cartMergeUseCase: CartMergeInteractor, val cartStoreUseCase: CartStoreInteractor, val cartDeleteUseCase: CartDeleteInteractor
, val cartOrderUseCase: CartOrderInteractor, val cartCouponUseCase: CartCouponInteractor, val storeInfoWrapper: StoreInfoWrapper, val sharedValues: SharedValues, val tokenInfoWrapper: TokenInfoWrapper, val sharedPrefsWrapper: PrefManager
, val cartPreviewUseCase: CartPreviewUseCase, val cartItemRemover: Triple<Any, Any, Any>
, val favoriteUseCase: FavoriteUseCase, val storeInfoRepository: StoreInfoUseCase, val zensaRioFetcher: Triple<Any, Any, Any?>
, val deleteMergedOrderInteractor: com.velvevex.repository.interactors.cart.DeleteMergedOrderInteractor
, val sdkUtil: MarketingManager, val productAnalytics: ProductAnalytics, val analyticsTracker: TaggedValue
) : BaseViewModel() {
    var isUpdatingCart: Boolean = false
    var isRefreshPending: Boolean = false
    var lastUpdateTime: Long = 0L

    // The screen's own flags: isBeginCheckout makes the next cart with modules scroll to the top
    // for checkout, forceRefresh keeps a background refresh from starting checkout, couponCode is
    // the coupon the screen last chose, cartIsOkay is set while the cart tab is shown.
    var isBeginCheckout: Boolean = false
    // Set when checkout is asked for; the validated cart (isHidden) then opens the delivery step once.
    var checkoutPending: Boolean = false
    var forceRefresh: Boolean = false
    var couponCode: String = ""
    var cartIsOkay: Boolean = false
    // The cart's analytics (CartFragmentObserver): viewCartPending sends the view-cart events with
    // the next cart shown (the first after the view model is made, again after onSomethingChanged),
    // and the begin-checkout and view-cart events go through analyticsEvents to the GA4 trackers
    // (each event once: a view made again does not get the last one again).
    var viewCartPending: Boolean = true
    val analyticsEvents: TrackedLiveData<AnalyticsEvent> = TrackedLiveData<AnalyticsEvent>()
    // A v2 call's other events (ErrorResult2: InteractorFailure ...), as CartValidateCollector hands them on.
    val interactorResultLiveData: MutableLiveData<ApiResult<*>> = MutableLiveData<ApiResult<*>>()

    // The cart screen's observed slots (CartFragment.observeViewModel, CartFragmentObserver's
    // cases): cartError drives the loading shimmer, showFab scrolls the list to its end,
    // promotionState forces a reload, couponState validates the cart, isHidden carries the
    // validated cart before checkout; tabRefreshManager reloads the cart while its tab is shown,
    // popupManager holds the pending popup.
    val cartError: MutableLiveData<ViewState> = MutableLiveData<ViewState>()
    val showFab: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val promotionState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val couponState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isHidden: MutableLiveData<ValidateCartEntity?> = MutableLiveData<ValidateCartEntity?>()
    val tabRefreshManager: TabRefreshManager = TabRefreshManager()
    val popupManager: PopupManager = PopupManager()

    val cartPreviewLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val cartPreviewData: MutableLiveData<ViewState> = MutableLiveData<ViewState>()
    val deleteItemResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    // errorLiveData is BaseViewModel's; cartEvents (events.CartEventHolder, no class in the tree,
    // read by nothing) is not joined.
    var isFirstLoad: Boolean = true

    val cartStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(IdleState())
    val cartState: StateFlow<ViewState> = cartStateFlow.asStateFlow()
    val widgetPageFlow: MutableStateFlow<KasaOnuWidgetState?> = MutableStateFlow(null)
    val widgetPageState: StateFlow<KasaOnuWidgetState?> = widgetPageFlow.asStateFlow()

    /**
     * A rendezvous channel: a send suspends until a collector receives. receiveAsFlow hands each
     * action to only one collector.
     */
    val actionChannel: Channel<Any?> = Channel()
    val actionFlow: Flow<Any?> = actionChannel.receiveAsFlow()

    private fun setViewState(state: ViewState) {
        cartPreviewData.postValue(state)
    }

    override suspend fun loadData() {
        val previewFlow = cartPreviewUseCase.state
        // Starts collecting the cart preview, then loads page 0 of the widget with an empty
        // category code.
        previewFlow.onEach { cartPreviewLiveData.postValue(it) }.launchIn(viewModelScope)
        fetchZensaRio(0, "")
    }

    fun clearCheckoutCart() {
        // Cleared first so the next update signal takes the normal refresh path instead of the
        // redirect path.
        sharedValues.isRedirectFromDeliveryPageToCartFragment = false
        viewModelScope.launch { cartSyncUseCase(RefreshCartAction()).collect {} }
    }

    fun deleteItemFromCart(productItemEntity: ProductItemEntity, flag: Boolean) {
        // The entry number is checked before the entry id. With stock and an entry number, the
        // item is deleted by item id through the preview use case. With stock and only an entry
        // id, it is deleted by entry id through the repository. Without stock, nothing happens.
        val deleteFromCatalog = productItemEntity.stock.isNullOrEmpty()
        val deleteFromCart = productItemEntity.entryNumber.isNullOrEmpty()
        val deleteExcludedItem = productItemEntity.entryId.isNullOrEmpty()

        // Delete item from cart, delete excluded item from cart, or none.
        when {
            !deleteFromCatalog && !deleteFromCart -> {
                handleDeleteItemFromCartFlow(cartPreviewUseCase.deleteItemFromCart(productItemEntity.itemId ?: ""), productItemEntity, flag)
            }

            !deleteFromCatalog && !deleteExcludedItem -> {
                val entryId = productItemEntity.entryId ?: ""
                val remover = cartItemRemover
                // The components of cartItemRemover are cast by position: third is store info,
                // second the repository, first authentication, which wraps the delete flow.
                val storeInfo = remover.third as StoreInfoUseCase
                val request = DeleteItemFromCartRequest(
                    storeId = storeInfo.getSelectedStoreId() ?: "",
                    cartId = storeInfo.getSelectedCartId() ?: "",
                    entryId = entryId
                )
                // A missing store or cart id is sent as an empty string rather than skipping the
                // request.
                val deletion = (remover.second as CartOperationsRepository).deleteItemFromCart(request)
                handleDeleteItemFromCartFlow((remover.first as AuthenticationUseCase).authenticateErrorIfNotLoggedIn(deletion), productItemEntity, flag)
            }

            else -> return
        }
    }

    fun fetchZensaRio(page: Int, categoryCode: String) {
        val fetcher = zensaRioFetcher
        val storeInfo = fetcher.second as StoreInfoUseCase
        val request = ZensaRioRequest(storeInfo.getSelectedStoreId() ?: "", storeInfo.getSelectedCartId() ?: "", categoryCode, page)
        // Same positional casts as in the delete path, with first as repository and second as
        // store info. The first category module of the reply's data reaches showZensaRio.
        val zensaRio = (fetcher.first as CartOperationsRepository).fetchZensaRio(request)
        val withResult = zensaRio.onEachSuccess { ((it as BaseApiResponse<*>).data as ZensaRioResponse?)?.products?.firstOrNull()?.let { module -> showZensaRio(page, module) } }
        // A failed first page removes the widget, while a failure on a later page keeps the one
        // already shown.
        withResult.onEachFailure { if (page == 0) widgetPageFlow.value = null }.launchIn(viewModelScope)
    }

    fun getCartProducts(): List<ProductItemEntity> {
        // Returns an empty list when there is no cart data or no product module.
        val modules = (dataLiveData.value as CartDetailsEntity?)?.modules
        modules?.forEach {
            if (it is CartProductModuleEntity) {
                // Only the first product module is read, and only its first entry, so that module
                // needs at least one product.
                return (it.typeData.products[0] as CartProductItemEntity).products
            }
        }
        return emptyList()
    }

    fun getTotalDiscount(): String {
        val summary = (dataLiveData.value as CartDetailsEntity?)?.summary
        summary?.summary?.forEach {
            // The summary row is matched by its displayed title, so a different title makes this
            // return the empty string.
            if (it.title == "Toplam \u0130ndirim") {
                return it.amount ?: ""
            }
        }
        return ""
    }

    /**
     * With flag true, the cart is not refreshed after a successful delete.
     */
    fun handleDeleteItemFromCartFlow(flow: Flow<Result>, entity: ProductItemEntity, flag: Boolean) {
        val withProgress = flow.onStart { isLoading.postValue(true) }
        val withCompletion = withProgress.onCompletion { isLoading.postValue(false) }
        val withResult = withCompletion.onEachSuccess {
            deleteItemResult.postValue(entity)
            // deleteItemResult is posted before the refresh starts, once per emitted value.
            if (!flag) refreshWithProgress()
        }
        withResult.onEachFailure { errorLiveData.postValue(it.error) }.launchIn(viewModelScope)
    }

    fun refreshWithProgress() =
        viewModelScope.launch {
            isLoading.postValue(true)
            // The cart details go to dataLiveData with their message, a failure to errorLiveData.
            cartDetailsUseCase(RefreshCartAction()).collect {
                if (it is SuccessResult) postResult(it.data, it.message as? BaseResponseMessage)
                else if (it is ErrorResult) postError(it.reason)
            }
            isLoading.postValue(false)
        }

    fun refreshWithProgressShowView() {
        viewModelScope.launch {
            // Cleared before the view state is fetched, so it is already false if fetching fails.
            isFirstLoad = false
            setViewState(LoadingState())
            cartDetailsUseCase(RefreshCartAction()).collect {
                if (it is SuccessResult) postResult(it.data, it.message as? BaseResponseMessage)
                else if (it is ErrorResult) postError(it.reason)
            }
            setViewState(IdleState())
        }
    }

    /**
     * A cart line's new quantity, as UpdateCartCallback hands it on from the quantity picker:
     * variantId is the quantity text, aNumber the line's pick-up store; stockControlResponse (the
     * update type) and moneyResponse (the line's position) only serve tracking. The server changes
     * the entry, then the cart is loaded again so the screen shows what the server holds; a
     * failure goes to errorLiveData and the cart stays as shown.
     */
    fun updateCart(entryNumber: String, qtype: String, alternative: Boolean?, aNumber: String, variantId: String, stockControlResponse: Int, moneyResponse: Int) {
        val cartId = storeInfoWrapper.selectedCartId
        changeThenRefresh(cartItemsUseCase(EntryItem(entryNumber, qtype, alternative ?: false, variantId, cartId, aNumber)))
    }

    /**
     * A promotion code typed on the cart screen: the server applies it, then the cart is loaded
     * again as after a quantity change; a refused code goes to errorLiveData.
     */
    fun applyPromotion(promoCode: String) {
        applyPromoCode(PromoCodeDto(promoCode, storeInfoWrapper.getSelectedStoreId() ?: "", storeInfoWrapper.selectedCartId))
    }

    /** A code for the given store and cart (a coupon chosen on the cart screen, ApplyCouponLambda). */
    fun applyPromoCode(dto: PromoCodeDto) = changeThenRefresh(cartPromotionUseCase(ApplyPromoCodeAction(dto)))

    /**
     * The cart is validated with its order note (isCheckout: checkout was asked for);
     * CartValidateCollector hands the server's answer on: the lines it changed to isHidden.
     */
    suspend fun validateCart(orderNote: String?, isCheckout: Boolean) {
        checkoutPending = isCheckout
        val dto = ValidateCartDto(storeInfoWrapper.getSelectedStoreId() ?: "", storeInfoWrapper.selectedCartId, orderNote, isCheckout)
        cartOrderUseCase(CartOrderInteractor.ValidateCartRequest(dto)).collect(CartValidateCollector(this))
    }

    /** A coupon's cancel on the cart screen: its code comes off the cart. */
    fun removeCoupon(couponCode: String) = deletePromoCode(couponCode)

    /** A promotion's cancel on the cart screen: its code comes off the cart. */
    fun removePromotion(promotionCode: String) = deletePromoCode(promotionCode)

    /**
     * The server drops the code, then the cart is loaded again as after a quantity change; a
     * failure goes to errorLiveData.
     */
    private fun deletePromoCode(code: String) {
        val dto = PromoCodeDto(code, storeInfoWrapper.getSelectedStoreId() ?: "", storeInfoWrapper.selectedCartId)
        changeThenRefresh(cartCouponUseCase(CheckPromoCodeAction(dto)))
    }

    /**
     * Runs a change to the server's cart with the progress shown; once it succeeds the cart is
     * loaded again, and a failure goes to errorLiveData.
     */
    private fun changeThenRefresh(change: Flow<ApiResult<Any?>>) {
        viewModelScope.launch {
            isLoading.postValue(true)
            var changed = false
            change.collect {
                if (it is SuccessResult<*>) changed = true
                else if (it is ErrorResult) postError(it.reason)
            }
            isLoading.postValue(false)
            if (changed) refreshWithProgress()
        }
    }

    /** While the screen is started, the cart's view state (cartState) drives its loading shimmer. */
    suspend fun collectCartEvents() {
        cartState.collect { cartError.value = it }
    }

    /** A line's remove button: the line comes off the cart, which is then loaded again. */
    fun onRemoveProductClicked(product: Any?) {
        deleteItemFromCart(product as ProductItemEntity, false)
    }

    /** "Delete all": every product line comes off the cart, one after another, then the cart is loaded again. */
    fun deleteAllItems() {
        val products = getCartProducts()
        viewModelScope.launch {
            isLoading.postValue(true)
            products.forEach { product ->
                cartPreviewUseCase.deleteItemFromCart(product.itemId ?: "").onEachFailure { errorLiveData.postValue(it.error) }.collect {}
            }
            isLoading.postValue(false)
            refreshWithProgress()
        }
    }

    /** A line's selection for the order (by entry number); a missing store or cart id is the selected one's. */
    fun includeCartProduct(entryNumber: String?, storeId: String?, cartId: String?) {
        val request = CartItemSelectionRequest(storeId ?: storeInfoWrapper.getSelectedStoreId(), cartId ?: storeInfoWrapper.selectedCartId, entryNumber)
        selectionThenRefresh(cartOperations().includeCartEntry(request))
    }

    fun excludeCartProduct(entryNumber: String?, storeId: String?, cartId: String?) {
        val request = CartItemSelectionRequest(storeId ?: storeInfoWrapper.getSelectedStoreId(), cartId ?: storeInfoWrapper.selectedCartId, entryNumber)
        selectionThenRefresh(cartOperations().excludeCartEntry(request))
    }

    /**
     * The unavailable lines: given items come off the cart; without items, canConfirmBeKeptActive
     * true selects every line for the order and false leaves them all out. type is the dialog's
     * choice.
     */
    fun removeUnavailableProducts(items: List<ProductItemEntity?>?, type: Any?, canConfirmBeKeptActive: Boolean?) {
        if (items != null) {
            items.filterNotNull().let { present -> present.forEachIndexed { index, item -> deleteItemFromCart(item, index < present.size - 1) } }
        } else if (canConfirmBeKeptActive != null) {
            val request = CartAllItemSelectionRequest(storeInfoWrapper.getSelectedStoreId(), storeInfoWrapper.selectedCartId)
            selectionThenRefresh(if (canConfirmBeKeptActive) cartOperations().includeAllEntries(request) else cartOperations().excludeAllEntries(request))
        }
    }

    /**
     * The free shopping bag's tick: unticked, the bag line comes off the cart, which is then loaded
     * again. Adding it takes AddShoppingBagInteractor, which this view model is not given.
     */
    fun updateFreeShippingBagQuantity(isEnabled: Boolean) {
        val bag = getCartProducts().firstOrNull { it.isBag == true }
        if (!isEnabled && bag != null) deleteItemFromCart(bag, false)
    }

    /** The order note, kept per store kind (store or market) as the screen reads it back. */
    fun onOrderNoteFocusChanged(note: String) {
        val key = if (storeInfoWrapper.getIsStoreSelected()) "store_order_note" else "market_order_note"
        sharedPrefsWrapper.sharedPreferences.edit().putString(key, note).apply()
    }

    val embroideryInfoMapper = EmbroideryInfoMapper()

    /** A line's embroidery entry: the screen opens the embroidery summary sheet on it. */
    fun onEmbroiderySummaryClicked(product: Any?) {
        EmbroiderySummaryCallback(this).invoke(product as EmbroideryInfoResponse)
    }

    private fun cartOperations() = cartItemRemover.second as CartOperationsRepository

    private fun selectionThenRefresh(change: Flow<Result>) {
        change.onStart { isLoading.postValue(true) }.onCompletion { isLoading.postValue(false) }
            .onEachSuccess { refreshWithProgress() }
            .onEachFailure { errorLiveData.postValue(it.error) }.launchIn(viewModelScope)
    }

    fun showZensaRio(position: Int, result: KasaOnuResult) {
        val pagingState = mutableStateListOf<Any?>()
        // Items go into a freshly created paging state, so each call replaces the widget content
        // rather than appending to it.
        val items = result.productLists.orEmpty()
        pagingState.addAll(items)
        val pagination = result.pagination
        // offer the page after this one as next when more pages exist
        val nextPage = if (position + 1 < (pagination?.totalPages ?: 0)) position + 1 else null
        widgetPageFlow.value = KasaOnuWidgetState(position, result.categoryName, result.description, pagingState, nextPage)
    }
}
