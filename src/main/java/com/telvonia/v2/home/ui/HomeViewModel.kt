package com.telvonia.v2.home.ui

import app.analytics.ItemAnalyticsMapper
import app.compat.TaggedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachStatus
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.store.ChangeStoreUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.SharedValues
import com.telvonia.androidcore.coroutines.safeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import delivery.DeliveryApi
import app.common.util.TrackedLiveData as LiveEvent
import app.common.util.TrackedLiveData as SingleLiveEvent
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import gusto.FromGustoPlusToGusto
import gusto.FromGustoToGustoPlus
import gusto.GustoPopupFloatingButtonViewState
import app.home.WidgetsViewState
import insider.StoreNotificationBadgeManager
import javax.inject.Inject
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.widget2.WidgetMapper
import notification.NotificationCountViewState
import product.markFavorites
import app.checkout.state.ServerMessageError
import app.checkout.state.UnauthorizedError
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.checkout.state.Failure
import app.checkout.state.Result
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent
import app.product.quantityinput.ProductQuantityInputDialogData
import tracking.ItemTracker
import widgets.FetchHomeWidgetsUseCase
import android.app.NotificationManager
import android.os.Build
import app.common.runnable.StorePreferences
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.velvevex.repository.domain.widgets.FetchWidgetContentUseCase

@HiltViewModel
internal class HomeViewModel @Inject constructor(
    // Kept out: FetchHomeJalnoFenInfoUseCase can't be made to compile (it reads its store and APIs through the merged VariantHolder; see the README): private val fetchHomeJalnoFenInfoUseCase: FetchHomeJalnoFenInfoUseCase,
    private val storeUseCase: StoreUseCase,
    val changeStoreUseCase: ChangeStoreUseCase,
    val sharedValues: SharedValues,
    private val favoriteUseCases: FavoriteUseCase,
    private val fetchHomeWidgetsUseCase: FetchHomeWidgetsUseCase,
    private val fetchWidgetContentUseCase: FetchWidgetContentUseCase,
    private val favoriteStateManager: FavoriteLocalImpl,
    val cartPreviewUseCase: CartPreviewUseCase,
    private val authenticationGate: AuthenticationUseCase,
    unreadInsiderNotificationUseCase: StoreNotificationBadgeManager,
    private val itemTracker: ItemTracker,
    private val widgetMapper: WidgetMapper,
    private val listTracker: ItemTracker,
    // Declared nowhere and never read here, so left out: eventLogger, screenLogger (analytics.EventLogger),
    // cryptoHelper (tink internal.p), appConfig (config.AppConfig), downloadTask (download.DownloadTask),
    // homePreferences (preferences.HomePreferences), homeWidgetContentUseCase, productMapper (mapper.ProductMapper).
    private val mergeCartsUseCase: MergeCartsUseCase,
    private val deliveryApi: DeliveryApi,
    val analyticsTracker: TaggedValue,
    val analyticsMapper: ItemAnalyticsMapper,
    // The notification permission prompt's check (HomeStartupAction's): the app's preferences and the system's notifications.
    val preferenceStore: StorePreferences,
    private val notificationManager: NotificationManager,
) : ViewModel() {

    private var jalnoFenInfoJob: Job? = null
    private var marketExpressDeliveryInfoJob: Job? = null

    val widgetsViewState = MutableLiveData<WidgetsViewState?>()

    private val _productAddedEvent = SingleLiveEvent<Int>()
    val productAddedEvent: LiveData<Int> = _productAddedEvent

    val storeChangedEvent = LiveEvent<Unit>()

    // Jobs of the running widget requests, cancelled when the first page is requested again
    private val widgetJobs = ArrayList<Job>()

    // The store whose first page was last asked for (observeStoreChanges reloads on another).
    private var shownStoreId: String? = null

    private val _scrollToTopChannel = Channel<Unit>()
    val scrollToTopFlow: Flow<Unit> = _scrollToTopChannel.receiveAsFlow()

    /**
     * Conflated: several cart-update signals sent before the collector runs arrive as one.
     */
    private val _cartUpdateChannel = Channel<Unit>(Channel.CONFLATED)
    val cartUpdateFlow: Flow<Unit> = _cartUpdateChannel.receiveAsFlow()

    private val _loadingState = SingleLiveEvent<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    /** The list's pull-to-refresh spinner follows the page requests' loading state. */
    val isRefreshing: Flow<Boolean> = loadingState.asFlow()

    // The first page whose next page was asked for, so that the list asks for it once.
    private var nextPageAskedFrom: WidgetsViewState? = null

    val messageEvent = SingleLiveEvent<String>()
    // A carousel product's card tapped (HomeActionHandler), whose page HomeFragment opens.
    val productSelectedEvent = SingleLiveEvent<String>()
    // A banner's link tapped (HomeActionHandler), which HomeFragment opens through the deep link navigator.
    val deeplinkEvent = Channel<String>(Channel.BUFFERED)
    val deepLinkFlow: Flow<String> = deeplinkEvent.receiveAsFlow()
    val cartPreviewChangedEvent = LiveEvent<Unit>()
    val favoriteChangedEvent = LiveEvent<Unit>()
    val addressChangedEvent = LiveEvent<Unit>()

    private val _openProductDetailChannel = Channel<Unit>()
    val openProductDetailFlow: Flow<Unit> = _openProductDetailChannel.receiveAsFlow()

    /**
     * Buffered so that paging pages can be sent without suspending the widget request.
     */
    private val _pagingWidgetsChannel = Channel<WidgetsViewState>(Channel.BUFFERED)
    val pagingWidgetsFlow: Flow<WidgetsViewState> = _pagingWidgetsChannel.receiveAsFlow()

    /**
     * The badge shows 0 until the unread-count flow first emits.
     */
    private val _notificationCountState = MutableStateFlow(NotificationCountViewState(0))
    val notificationCountState: StateFlow<NotificationCountViewState> = _notificationCountState.asStateFlow()

    private val _cartMergedChannel = Channel<Unit>(Channel.CONFLATED)
    val cartMergedFlow: Flow<Unit> = _cartMergedChannel.receiveAsFlow()

    private val _openCategoryChannel = Channel<Unit>()
    val openCategoryFlow: Flow<Unit> = _openCategoryChannel.receiveAsFlow()

    private val _openCampaignChannel = Channel<Unit>()
    val openCampaignFlow: Flow<Unit> = _openCampaignChannel.receiveAsFlow()

    private val _openDeepLinkChannel = Channel<Unit>()
    val openDeepLinkFlow: Flow<Unit> = _openDeepLinkChannel.receiveAsFlow()

    private val _openStoreSelectionChannel = Channel<Unit>()
    val openStoreSelectionFlow: Flow<Unit> = _openStoreSelectionChannel.receiveAsFlow()

    private val _openLoginChannel = Channel<Unit>()
    val openLoginFlow: Flow<Unit> = _openLoginChannel.receiveAsFlow()

    // A carousel product's quantity text tapped: the quantity input dialog, which HomeFragment opens.
    val productQuantityInputEvent = Channel<ProductQuantityInputDialogData>(Channel.BUFFERED)

    private val _openSearchChannel = Channel<Unit>()
    val openSearchFlow: Flow<Unit> = _openSearchChannel.receiveAsFlow()

    // The search box's microphone and barcode icons: the voice and barcode searches, which HomeFragment opens.
    private val _openSearchVoiceChannel = Channel<Unit>()
    val openSearchVoiceFlow: Flow<Unit> = _openSearchVoiceChannel.receiveAsFlow()
    private val _openSearchBarcodeChannel = Channel<Unit>()
    val openSearchBarcodeFlow: Flow<Unit> = _openSearchBarcodeChannel.receiveAsFlow()

    // The store selector's bell: the notification centre, which HomeFragment opens.
    private val _openNotificationCenterChannel = Channel<Unit>()
    val openNotificationCenterFlow: Flow<Unit> = _openNotificationCenterChannel.receiveAsFlow()

    // The store selector's favourite icon: the favourites for a signed-in user, the login (FAVORITE_OPEN) for a guest.
    val openFavorites = SingleLiveEvent<Unit>()
    val openLogin = SingleLiveEvent<LoginOpenType>()

    private val _openGustoPlusChannel = Channel<Unit>()
    val openGustoPlusFlow: Flow<Unit> = _openGustoPlusChannel.receiveAsFlow()

    // A store save that failed, with its retry: HomeFragment asks the user to try again.
    val saveStoreErrorFlow = MutableSharedFlow<() -> Unit>()
    // A product's quantity above its maximum (HomeActionHandler), with the text to show.
    val maxQuantityErrorEvent = SingleLiveEvent<String>()

    // Kept out: of another version of the app: a home header (header.HeaderState, homeheader.HomeHeaderViewState), which this version's home layout does not have and nothing reads:
    // private val _headerState = MutableStateFlow(
    //     HomeHeaderViewState(HeaderState(false, null, false, emptyList(), false))
    // )
    // val headerState: StateFlow<HomeHeaderViewState> = _headerState.asStateFlow()

    // A carousel product with sizes whose add was tapped (HomeActionHandler): HomeFragment opens the size picker.
    val sizeVariantSelectionEvent = SingleLiveEvent<SizeVariantSelectionDialogArguments>()

    // A showcase product whose tag was tapped (HomeActionHandler): HomeFragment opens its preview.
    val productPreviewEvent = SingleLiveEvent<WidgetProductContent>()

    // The notification permission prompt, which HomeFragment opens (HomeEventHandler's kind 9).
    val notificationPermission = Channel<Unit>(Channel.CONFLATED)

    private val _gustoPlusFloatingButtonState = MutableStateFlow<GustoPopupFloatingButtonViewState?>(null)
    val gustoPlusFloatingButtonState: StateFlow<GustoPopupFloatingButtonViewState?> = _gustoPlusFloatingButtonState

    // Kept out: these streams feed only the delivery info toolbar, whose file (marketdeliveryinfotoolbar/JalnoFenInfoToolbarView.kt)
    // and use case (FetchHomeJalnoFenInfoUseCase) stay out (README); their delivery.MarketDeliveryInfo and DeliveryApi's streams are of that use case's form:
    // private val _jalnoFenInfoChannel = Channel<MarketDeliveryInfo>()
    // val jalnoFenInfoFlow: Flow<MarketDeliveryInfo> = _jalnoFenInfoChannel.receiveAsFlow()

    // private val _marketExpressDeliveryInfoChannel = Channel<MarketDeliveryInfo>()
    // val marketExpressDeliveryInfoFlow: Flow<MarketDeliveryInfo> = _marketExpressDeliveryInfoChannel.receiveAsFlow()

    init {
        observeCartPreviewFlow()
        observeFavoriteProduct()
        observeUnreadNotificationBadgeCount(unreadInsiderNotificationUseCase)
        fetchGustoPlusFloatingButtonViewState()
    }

    private fun observeCartPreviewFlow() {
        cartPreviewUseCase.state
            .onEach { cartPreviewChangedEvent.setValue(Unit) }
            .onEach { if (it is Success) widgetsViewState.value = widgetsViewState.value?.let(::withCartQuantities) }
            .launchIn(viewModelScope)
    }

    // Each product shows the quantity the cart preview holds of it, 0 when it holds none.
    private fun withCartQuantities(state: WidgetsViewState): WidgetsViewState {
        if (state.getWidgets().isEmpty()) return state
        return state.withWidgets(state.getWidgets().map { widget ->
            (widget as WidgetData).copy(productContents = widget.productContents?.map { product ->
                if (product is WidgetProductContent) product.copy(quantityInCart = cartPreviewUseCase.getItemQuantity(product.productId)) else product
            })
        })
    }

    private fun observeFavoriteProduct() {
        favoriteStateManager.favoriteProductIds()
            .onEach { favoriteIds -> updateFavoriteStates(favoriteIds) }
            .launchIn(viewModelScope)
    }

    private fun observeUnreadNotificationBadgeCount(
        unreadInsiderNotificationUseCase: StoreNotificationBadgeManager,
    ) {
        unreadInsiderNotificationUseCase.unreadStateFlow
            .onEach { count -> _notificationCountState.value = NotificationCountViewState(count) }
            .launchIn(viewModelScope)
    }

    private fun showMessage(message: BaseResponseMessage?) {
        // A null message, or one without content, shows nothing.
        if (message != null) {
            val content = message.content
            if (content != null) {
                messageEvent.setValue(content)
            }
        }
    }

    private fun updateFavoriteStates(favoriteIds: Set<String>) {
        // Widgets with null or empty product lists are left unchanged. While widgetsViewState has
        // no value, nothing is set.
        val updatedWidgets = widgetsViewState.value?.getWidgets()?.map { widget ->
            val products = (widget as WidgetData).productContents
            if (!products.isNullOrEmpty()) {
                widget.copy(productContents = markFavorites(favoriteIds, products))
            } else {
                widget
            }
        }
        widgetsViewState.value = widgetsViewState.value?.withWidgets(updatedWidgets ?: emptyList())
    }

    private fun setGustoPlusFloatingButtonState() {
        // Kept out: FetchHomeJalnoFenInfoUseCase can't be made to compile (it reads its store and APIs through the merged VariantHolder; see the README), and it has gustoPlusRepository and fetchGustoPlusInfoUseCase in no form, so no button is offered:
        // val useCase = fetchHomeJalnoFenInfoUseCase
        // val currentStoreUseCase = useCase.storeUseCase
        var buttonState: GustoPopupFloatingButtonViewState? = null
        // The button is shown only for a non-store type with store info, a gusto plus store id
        // that is not blank after trimming, and selectedMarketMode 0. In every other case the
        // state is set to null.
        // Left out with the use case above:
        // if (!currentStoreUseCase.getSelectedStoreType().isStore()) {
        //     val storeInfo = currentStoreUseCase.getStoreInfo()
        //     if (storeInfo != null) {
        //         val repository = useCase.gustoPlusRepository
        //         val gustoPlusStoreId = repository.gustoPlusInfo?.gustoPlusStore?.id?.trim()
        //         if (!gustoPlusStoreId.isNullOrEmpty()) {
        //             if (storeInfo.selectedMarketMode == 0) {
        //                 // When the current store is gusto plus, the button offers the switch to
        //                 // gustoStoreId, otherwise the switch to the gusto plus store.
        //                 // requireNotNull throws IllegalArgumentException if that id is missing.
        //                 buttonState = if (currentStoreUseCase.isGustoPlus()) {
        //                     val gustoStoreId = requireNotNull(repository.gustoPlusInfo?.gustoStoreId)
        //                     GustoPopupFloatingButtonViewState(2131231148, FromGustoPlusToGusto(gustoStoreId), true)
        //                 } else {
        //                     val storeId = requireNotNull(repository.gustoPlusInfo?.gustoPlusStore?.id)
        //                     GustoPopupFloatingButtonViewState(2131231149, FromGustoToGustoPlus(storeId), true)
        //                 }
        //             }
        //         }
        //     }
        // }
        _gustoPlusFloatingButtonState.value = buttonState
    }

    fun fetchGustoPlusFloatingButtonViewState() {
        // Kept out: FetchHomeJalnoFenInfoUseCase can't be made to compile (it reads its store and APIs through the merged VariantHolder; see the README), and it has gustoPlusRepository and fetchGustoPlusInfoUseCase in no form:
        // val useCase = fetchHomeJalnoFenInfoUseCase
        // val repository = useCase.gustoPlusRepository
        // // Info is fetched only when none is held yet and showing is allowed and not dismissed.
        // // Otherwise the state is computed at once from what the repository already has.
        // if (repository.gustoPlusInfo == null) {
        //     val repositoryStoreUseCase = repository.storeUseCase
        //     if (repositoryStoreUseCase.canShowGustoPlus() && repositoryStoreUseCase.canShowGustoPlus() &&
        //         !repositoryStoreUseCase.isGustoPlusDismissed()
        //     ) {
        //         useCase.fetchGustoPlusInfoUseCase()
        //             .onSuccess { setGustoPlusFloatingButtonState() }
        //             .launchIn(viewModelScope)
        //         // The state is set only after a successful fetch. On failure the previous button
        //         // state stays.
        //         return
        //     }
        // }
        setGustoPlusFloatingButtonState()
    }

    /**
     * Requesting page 1 cancels every widget job still running, so a late response from an earlier
     * load or a paging request cannot land on the new list. Later pages only add their job to
     * widgetJobs.
     */
    fun fetchWidgets(page: Int) {
        if (page == 1) {
            for (job in widgetJobs) {
                job.cancel()
            }
            widgetJobs.clear()
        }
        val storeId = fetchHomeWidgetsUseCase.storeUseCase.getSelectedStoreId()
        if (page == 1) shownStoreId = storeId
        val request = WidgetsRequest(storeId, page)
        widgetJobs.add(
            // The page's flow starts with a LoadingState, which is no ApiResult, so it is read as any result.
            (fetchHomeWidgetsUseCase.homeRepository.fetchWidgets(request) as Flow<*>)
                .map { response -> withCartQuantities(fetchHomeWidgetsUseCase.toViewState(response)) }
                .onEach { viewState ->
                    if (page == 1) {
                        // Setting LiveData.value needs the main thread. viewModelScope dispatches
                        // on Dispatchers.Main.immediate.
                        widgetsViewState.value = viewState
                        nextPageAskedFrom = null
                    } else {
                        _pagingWidgetsChannel.send(viewState)
                    }
                }
                .onEach { _loadingState.setValue(false) }
                .onEach {
                    // Passing true means a delivery-info collector already started by an earlier
                    // page is kept. Every widget response still calls these methods.
                    getJalnoFenInfoPeriodically(true)
                    getMarketExpressDeliveryInfoPeriodically(true)
                }
                .onStart { _loadingState.setValue(true) }
                .catch { throwable -> throwable.message?.let { messageEvent.setValue(it) } }
                .launchIn(viewModelScope)
        )
    }

    /** A store type chosen in the store selector (HomeActionHandler): the app changes to it. */
    fun changeEnvironment(type: StoreType): suspend CoroutineScope.() -> Unit = { ChangeEnvironmentAction(this@HomeViewModel, type)() }

    /** The screen's first load: the store's first page. */
    fun loadInitialData() {
        fetchWidgets(1)
        checkNotificationPermission()
    }

    /**
     * Notifications off (a runtime permission from API 33, so older devices count as enabled) and
     * the prompt not answered yet: the prompt is offered (HomeStartupAction's check).
     */
    fun checkNotificationPermission() {
        val notificationsEnabled = Build.VERSION.SDK_INT < 33 || notificationManager.areNotificationsEnabled()
        if (!notificationsEnabled && preferenceStore.preferences.getBoolean("can_show_notification_permission_screen", true)) {
            notificationPermission.trySend(Unit)
        }
    }

    /** The prompt was answered (granted or not): it is not offered again. */
    fun onNotificationPermissionResult(isGranted: Boolean) {
        preferenceStore.prefs.edit().putBoolean("can_show_notification_permission_screen", false).apply()
    }

    /**
     * The stored store info changes (a store type chosen in the selector, another market): once a
     * first page was asked for, a store other than its own loads its first page.
     */
    suspend fun observeStoreChanges() {
        changeStoreUseCase.storeInfoWrapper.storeInfoData.asFlow().collect {
            val storeId = storeUseCase.getSelectedStoreId()
            if (shownStoreId != null && storeId != shownStoreId) fetchWidgets(1)
        }
    }

    /** More may load while the shown first page names a next page that was not asked for yet. */
    fun shouldLoadMore(): Boolean {
        val state = widgetsViewState.value ?: return false
        return state.getNextPage() != null && state.getNextPage() != nextPageAskedFrom?.getNextPage()
    }

    /** The search box was tapped: the screen's open-search event. */
    fun onSearchClicked() {
        _openSearchChannel.trySend(Unit)
    }

    fun onSearchVoiceClicked() {
        _openSearchVoiceChannel.trySend(Unit)
    }

    fun onSearchBarcodeClicked() {
        _openSearchBarcodeChannel.trySend(Unit)
    }

    fun onFavoriteIconClicked() {
        if (!authenticationGate.tokenInfoWrapper.isLogin()) {
            openLogin.setValue(LoginOpenType.FAVORITE_OPEN)
        } else {
            openFavorites.setValue(Unit)
        }
    }

    fun onNotificationIconClicked() {
        _openNotificationCenterChannel.trySend(Unit)
    }

    fun onRequestNextPage() {
        val state = widgetsViewState.value ?: return
        val nextPage = state.getNextPage() ?: return
        nextPageAskedFrom = state
        fetchWidgets(nextPage)
    }

    fun getJalnoFenInfoPeriodically(skipIfRunning: Boolean) {
        if (!storeUseCase.getSelectedStoreType().isMarket()) {
            return
        }
        // A non-null job blocks a restart when skipIfRunning is true. The field is not cleared
        // when the job ends, so only a call with false starts a new collection.
        if (skipIfRunning && jalnoFenInfoJob != null) {
            return
        }
        jalnoFenInfoJob?.cancel()
        jalnoFenInfoJob = null
        jalnoFenInfoJob = viewModelScope.safeLaunch {
            // The channel has no buffer, so each send suspends until the UI receives it. The
            // upstream collection pauses while nothing collects the flow.
            // Kept out with the market delivery info stream above (the toolbar and its use case stay out):
            // deliveryApi.jalnoFenInfo().collect { info -> _jalnoFenInfoChannel.send(info) }
        }
    }

    fun getMarketExpressDeliveryInfoPeriodically(skipIfRunning: Boolean) {
        if (!storeUseCase.getSelectedStoreType().isMarket()) {
            return
        }
        if (skipIfRunning && marketExpressDeliveryInfoJob != null) {
            return
        }
        marketExpressDeliveryInfoJob?.cancel()
        marketExpressDeliveryInfoJob = null
        marketExpressDeliveryInfoJob = viewModelScope.safeLaunch {
            // Kept out with the market delivery info stream above (the toolbar and its use case stay out):
            // deliveryApi.marketExpressDeliveryInfo().collect { info -> _marketExpressDeliveryInfoChannel.send(info) }
        }
    }

    fun updateProductQuantity(product: WidgetProductContent, quantity: Int) {
        // No widget quantities change unless the cart preview is in its Success state.
        if (cartPreviewUseCase.state.value !is Success) {
            return
        }
        // Matching is by id across all widgets, so a product shown in several widgets is updated
        // everywhere. Widgets with null products stay null.
        val updatedWidgets = widgetsViewState.value?.getWidgets()?.map { widget ->
            val updatedProducts = (widget as WidgetData).productContents?.map { item ->
                if (item is WidgetProductContent && item.productId == product.productId) {
                    item.copy(loading = false, quantityInCart = quantity)
                } else {
                    item
                }
            }
            widget.copy(productContents = updatedProducts)
        }
        widgetsViewState.value = widgetsViewState.value?.withWidgets(updatedWidgets ?: emptyList())
    }

    fun updateOrAddItemToCart(
        product: WidgetProductContent?,
        quantity: Int,
        listName: String?,
        position: Int,
        forceUpdate: Boolean,
    ) {
        if (product == null) {
            return
        }
        // The widgets are updated before the request, and onError restores them. The product
        // argument is the earlier snapshot, so its cartQuantity still holds the pre-change value
        // used for the rollback.
        updateProductQuantity(product, quantity)
        // Only the difference to the quantity already in the cart is reported
        val quantityChange = if (product.quantityInCart > 0) quantity - product.quantityInCart else quantity
        cartPreviewUseCase.updateOrAddItemToCart(quantity = quantity, productId = product.productId, isUpdate = forceUpdate)
            .onEachStatus { _loadingState.setValue(it is LoadingState) }
            .onEachFailure { failure ->
                updateProductQuantity(product, product.quantityInCart)
                showMessage((failure.error as? ServerMessageError)?.responseMessage)
                // A guest gets the login for the add (as DeleteItemFromCartOnFailure's LoginRequired).
                if (failure.error is UnauthorizedError) openLogin.setValue(LoginOpenType.UPDATE_OR_ADD_TO_CART)
            }
            .onEachSuccess {
                _productAddedEvent.setValue(quantityChange)
                itemTracker.trackCartUpdate(product, quantityChange, position, listName)
            }
            .onStart { _cartUpdateChannel.send(Unit) }
            .catch { _loadingState.setValue(false) }
            .launchIn(viewModelScope)
    }

    // The steps of a carousel product's removal from the cart (HomeActionHandler), in its order:
    // the success message (nothing to show), a failure's message, the success, completion, error.
    fun deleteItemFromCartStep1(): suspend (Success) -> Unit = { }

    fun deleteItemFromCartStep2(): suspend (Failure) -> Unit = { failure ->
        showMessage((failure.error as? ServerMessageError)?.responseMessage)
    }

    // The whole count left the cart, as the add reports its change.
    fun deleteItemFromCartStep3(product: WidgetProductContent, position: Int): suspend (Any?) -> Unit = {
        _productAddedEvent.setValue(-product.quantityInCart)
        itemTracker.trackCartUpdate(product, -product.quantityInCart, position, null)
    }

    fun deleteItemFromCartStep4(): suspend FlowCollector<Result>.(Throwable?) -> Unit = { _cartUpdateChannel.send(Unit) }

    fun deleteItemFromCartStep5(): suspend FlowCollector<Result>.(Throwable) -> Unit = { _loadingState.setValue(false) }
}
