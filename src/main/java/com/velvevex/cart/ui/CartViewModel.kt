package com.velvevex.cart.ui

import adapters.CallbackAdapter
import analytics.CartAnalytics
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cartitem.ProductStockChecker
import cartops.CartOperationUseCase
import cartstate.CartUiState
import cartstate.KasaOnuResult
import cartstate.KasaOnuWidgetState
import com.google.crypto.tink.internal.p
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.FlowExtensions
import com.velvevex.repository.data.cartoperations.repository.CartOperationsRepository
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioRequest
import com.velvevex.repository.domain.authentication.AuthenticationUseCase
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.cartoperations.model.CartItemDeleteAction
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.domain.store.StoreInfoUseCase
import com.velvevex.repository.domain.store.StoreSelectionUseCase
import com.velvevex.repository.interactors.cart.CartCouponInteractor
import com.velvevex.repository.interactors.cart.CartDeleteInteractor
import com.velvevex.repository.interactors.cart.CartDetailsInteractor
import com.velvevex.repository.interactors.cart.CartItemsInteractor
import com.velvevex.repository.interactors.cart.CartMergeInteractor
import com.velvevex.repository.interactors.cart.CartOrderInteractor
import com.velvevex.repository.interactors.cart.CartPromotionInteractor
import com.velvevex.repository.interactors.cart.CartStoreInteractor
import com.velvevex.repository.interactors.cart.CartSyncInteractor
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import events.CartEventHolder
import ext.NumberExtensions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mapper.AddressMapper
import navigator.CartNavigator
import paging.CartPagingHelper
import paging.CartStateHolder
import pagingstate.PagingStateFactory
import prefs.SharedPrefsWrapper
import repository.CartRepository
import app.checkout.state.ViewState
import app.keystore.CartFeatureFlags

class CartViewModel(val cartDetailsUseCase: CartDetailsInteractor, val cartItemsUseCase: CartItemsInteractor, val cartPromotionUseCase: CartPromotionInteractor, val cartSyncUseCase: CartSyncInteractor, val cartMergeUseCase: CartMergeInteractor, val cartStoreUseCase: CartStoreInteractor, val cartDeleteUseCase: CartDeleteInteractor
, val cartOrderUseCase: CartOrderInteractor, val cartCouponUseCase: CartCouponInteractor, val storeInfoWrapper: StoreInfoWrapper, val sharedValues: SharedValues, val tokenInfoWrapper: TokenInfoWrapper, val keysetHandle: p, val sharedPrefsWrapper: SharedPrefsWrapper
, val cartPreviewUseCase: CartPreviewUseCase, val storeSelectionUseCase: StoreSelectionUseCase, val addressMapper: AddressMapper, val cartRepository: CartRepository, val cartAnalytics: CartAnalytics, val cartNavigator: CartNavigator, val cartItemRemover: CartOperationUseCase
, val productStockChecker: ProductStockChecker, val cartPagingHelper: CartPagingHelper, val favoriteUseCase: FavoriteUseCase, val storeInfoRepository: StoreInfoUseCase, val zensaRioFetcher: CartOperationUseCase, val cartStateHolder: CartStateHolder, val cartFeatureFlags: CartFeatureFlags
) : BaseViewModel() {
    var isUpdatingCart: Boolean = false
    var isRefreshPending: Boolean = false
    var lastUpdateTime: Long = 0L

    val cartPreviewLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val cartPreviewData: MutableLiveData<ViewState> = MutableLiveData<ViewState>()
    val deleteItemResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val errorLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val cartEvents: CartEventHolder = CartEventHolder()
    var isFirstLoad: Boolean = true

    val cartStateFlow: MutableStateFlow<CartUiState> = MutableStateFlow(CartUiState())
    val cartState: StateFlow<CartUiState> = cartStateFlow.asStateFlow()
    val widgetPageFlow: MutableStateFlow<KasaOnuWidgetState?> = MutableStateFlow(null)
    val widgetPageState: StateFlow<KasaOnuWidgetState?> = widgetPageFlow.asStateFlow()

    /**
     * A rendezvous channel: a send suspends until a collector receives. receiveAsFlow hands each
     * action to only one collector.
     */
    val actionChannel: Channel<Any?> = Channel()
    val actionFlow: Flow<Any?> = actionChannel.receiveAsFlow()

    private fun setViewState(state: ViewState) {
        cartPreviewData.k(state)
    }

    override suspend fun initialize() {
        val previewFlow = cartPreviewUseCase.cartPreviewFlow
        // Starts collecting the cart preview, then loads page 0 of the widget with an empty
        // category code.
        FlowExtensions.launchIn(im.g_2(previewFlow, { cartPreviewLiveData.k(it) }, 3), viewModelScope)
        fetchZensaRio(0, "")
    }

    fun clearCheckoutCart() {
        // Cleared first so the next update signal takes the normal refresh path instead of the
        // redirect path.
        sharedValues.isRedirectFromDeliveryPageToCartFragment = false
        viewModelScope.launch { cartSyncUseCase.clearCheckoutCart() }
    }

    fun deleteItemFromCart(productItemEntity: ProductItemEntity, flag: Boolean) {
        // The entry number is checked before the entry id. With stock and an entry number, the
        // item is deleted by item id through the preview use case. With stock and only an entry
        // id, it is deleted by entry id through the repository. Without stock, nothing happens.
        val deleteFromCatalog = productItemEntity.getStock().isNullOrEmpty()
        val deleteFromCart = productItemEntity.getEntryNumber().isNullOrEmpty()
        val deleteExcludedItem = productItemEntity.getEntryId().isNullOrEmpty()

        when (when {
            !deleteFromCatalog && !deleteFromCart -> CartItemDeleteAction.DELETE_ITEM_FROM_CART
            !deleteFromCatalog && !deleteExcludedItem -> CartItemDeleteAction.DELETE_EXCLUDED_ITEM_FROM_CART
            else -> CartItemDeleteAction.NONE
        }) {
            CartItemDeleteAction.DELETE_ITEM_FROM_CART -> {
                handleDeleteItemFromCartFlow(cartPreviewUseCase.deleteItem(productItemEntity.getItemId() ?: ""), productItemEntity, flag)
            }

            CartItemDeleteAction.DELETE_EXCLUDED_ITEM_FROM_CART -> {
                val entryId = productItemEntity.getEntryId() ?: ""
                val remover = cartItemRemover
                // The components of cartItemRemover are cast by position: third is store info,
                // second the repository, first authentication, which wraps the delete flow.
                val storeInfo = remover.third as StoreInfoUseCase
                val request = DeleteItemFromCartRequest(
                    storeId = storeInfo.getStoreId() ?: "",
                    cartId = storeInfo.getCartId() ?: "",
                    entryId = entryId
                )
                // A missing store or cart id is sent as an empty string rather than skipping the
                // request.
                val deletion = (remover.second as CartOperationsRepository).deleteItemFromCart(request)
                handleDeleteItemFromCartFlow((remover.first as AuthenticationUseCase).authorize(deletion), productItemEntity, flag)
            }

            else -> return
        }
    }

    fun fetchZensaRio(page: Int, categoryCode: String) {
        val fetcher = zensaRioFetcher
        val storeInfo = fetcher.second as StoreInfoUseCase
        val request = ZensaRioRequest(storeInfo.getStoreId() ?: "", storeInfo.getCartId() ?: "", categoryCode, page)
        // Same positional casts as in the delete path, with first as repository and second as
        // store info. The result is mapped through the fetcher before reaching showZensaRio.
        val zensaRio = FlowExtensions.mapWith((fetcher.first as CartOperationsRepository).getZensaRio(request), CallbackAdapter(fetcher, 8))
        val withResult = FlowExtensions.doOnEach({ showZensaRio(page, it as KasaOnuResult) }, zensaRio)
        // A failed first page removes the widget, while a failure on a later page keeps the one
        // already shown.
        FlowExtensions.launchIn(FlowExtensions.doOnError({ if (page == 0) widgetPageFlow.value = null }, withResult), viewModelScope)
    }

    fun getCartProducts(): List<ProductItemEntity> {
        // Returns an empty list when there is no cart data or no product module.
        val modules = (data.value as CartDetailsEntity?)?.getModules()
        modules?.forEach {
            if (it is CartProductModuleEntity) {
                // Only the first product module is read, and only its first entry, so that module
                // needs at least one product.
                return (it.getTypeData().getProducts()[0] as CartProductItemEntity).getProducts()
            }
        }
        return emptyList()
    }

    fun getTotalDiscount(): String {
        val summary = (data.value as CartDetailsEntity?)?.getSummary()
        summary?.getSummary()?.forEach {
            // The summary row is matched by its displayed title, so a different title makes this
            // return the empty string.
            if (it.getTitle() == "Toplam \u0130ndirim") {
                return it.getAmount() ?: ""
            }
        }
        return ""
    }

    /**
     * With flag true, the cart is not refreshed after a successful delete.
     */
    fun handleDeleteItemFromCartFlow(flow: Flow<*>, entity: ProductItemEntity, flag: Boolean) {
        val withProgress = im.g_2({ isLoading.k(true) }, flow)
        val withCompletion = FlowExtensions.doOnComplete({ isLoading.k(false) }, withProgress)
        val withResult = FlowExtensions.doOnEach({
            deleteItemResult.k(entity)
            // deleteItemResult is posted before the refresh starts, once per emitted value.
            if (!flag) refreshWithProgress()
        }, withCompletion)
        FlowExtensions.launchIn(FlowExtensions.doOnError({ errorLiveData.k(it) }, withResult), viewModelScope)
    }

    fun refreshWithProgress() {
        viewModelScope.launch {
            isLoading.k(true)
            cartDetailsUseCase.refreshCart()
        }
    }

    fun refreshWithProgressShowView() {
        viewModelScope.launch {
            // Cleared before the view state is fetched, so it is already false if fetching fails.
            isFirstLoad = false
            setViewState(cartDetailsUseCase.getCartViewState())
        }
    }

    fun showZensaRio(position: Int, result: KasaOnuResult) {
        val pagingState = PagingStateFactory.create(cartStateHolder)
        // Items go into a freshly created paging state, so each call replaces the widget content
        // rather than appending to it.
        val items = n0.c_2.n(result.items)
        (pagingState.items as SnapshotStateList<Any?>).addAll(items)
        val pagination = result.pagination
        // only the first page is loaded here; offer page 1 as next when more pages exist
        val nextPage = if (1 < NumberExtensions.orZero(pagination?.getTotalPages())) 1 else null
        widgetPageFlow.value = KasaOnuWidgetState(position, result.title, result.description, pagingState, nextPage)
    }
}
