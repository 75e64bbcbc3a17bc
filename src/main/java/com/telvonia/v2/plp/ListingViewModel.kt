package com.telvonia.v2.plp

import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.marketing.wawlabs.SendWawlabsDataEventsUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.listing.ListingResponseProperties
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachStatus
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import listingdomain.FetchListingProductsUseCase
import listinghelpers.filterByNames
import listingrequest.ListingRequestBuilder
import app.flow.mapping.ListingViewState
import app.home.widget.WidgetProductContent
import app.compat.TaggedValue
import app.flow.mapping.ProductAnalytics
import favorites.FavoriteProductsProvider

class ListingViewModel(
    val listingRepository: FetchListingProductsUseCase,
    val listingArguments: ListingArguments,
    val cartPreviewUseCase: CartPreviewUseCase,
    val favoriteUseCase: FavoriteUseCase,
    val encryptionHelper: MarketingManager,
    val favoriteObserver: FavoriteProductsProvider,
    val requestBuilder: ListingRequestBuilder,
    val analyticsTracker: SendWawlabsDataEventsUseCase,
    val productListEvents: TaggedValue,
    val productRequestFactory: ProductAnalytics,
) : ViewModel() {

    /**
     * The initial state already carries the search term from the arguments, before any products
     * load.
     */
    val _uiState = MutableStateFlow(ListingViewState(searchTerm = listingArguments.searchTerm))
    val uiStateFlow = _uiState.asStateFlow()

    var currentSearchTerm: String? = null

    /** The products as fetched, every page's, before a filter narrows what the state shows. */
    var fetchedProducts: List<WidgetProductContent> = emptyList()

    /**
     * Channel.BUFFERED channels keep events until collected. cartRemoveChannel and
     * navigationChannel below have no buffer.
     */
    val cartPreviewChannel = Channel<Any>(Channel.BUFFERED)
    val cartPreviewFlow = cartPreviewChannel.receiveAsFlow()

    val cartRemoveChannel = Channel<Any>()
    val cartRemoveFlow = cartRemoveChannel.receiveAsFlow()

    val favoriteAddChannel = Channel<Any>(Channel.BUFFERED)
    val favoriteAddFlow = favoriteAddChannel.receiveAsFlow()

    val favoriteRemoveChannel = Channel<Any>(Channel.BUFFERED)
    val favoriteRemoveFlow = favoriteRemoveChannel.receiveAsFlow()

    val quantityChannel = Channel<Any>(Channel.BUFFERED)
    val quantityFlow = quantityChannel.receiveAsFlow()

    val sizeVariantChannel = Channel<Any>(Channel.BUFFERED)
    val sizeVariantFlow = sizeVariantChannel.receiveAsFlow()

    val navigationChannel = Channel<Any>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    val filterChannel = Channel<Any>(Channel.BUFFERED)
    val filterFlow = filterChannel.receiveAsFlow()

    /**
     * The cart and favorite observers start before the first listing request is launched.
     */
    init {
        cartPreviewUseCase.state
            .onEach { }
            .safeLaunchIn(viewModelScope)

        favoriteObserver.observeFavoriteProductIds()
            .onEach { }
            .safeLaunchIn(viewModelScope)

        initListingRequest()
    }

    fun fetchListingProduct(listingRequest: ListingRequest) {

        listingRepository.fetchListingProductWidgets(
            listingRequest = listingRequest
        )
            .onEachStatus { result ->
                // Loading keeps what is shown; a failure shows the error.
                when (result) {
                    is LoadingState -> _uiState.update { it.copy(status = InitialStatus) }
                    is Failure -> _uiState.update { it.copy(status = ErrorResult(result.error)) }
                    else -> Unit
                }
            }
            .onEachSuccess { data ->
                // A next page adds its products to those already shown.
                val properties = data as ListingResponseProperties
                fetchedProducts = if ((listingRequest.pageNumber ?: 1) > 1) fetchedProducts + properties.products.orEmpty() else properties.products.orEmpty()
                _uiState.update { state ->
                    val previous = state.listingResponseProperties?.products.orEmpty()
                    val products = if ((listingRequest.pageNumber ?: 1) > 1) previous + properties.products.orEmpty() else properties.products.orEmpty()
                    state.copy(
                        status = ContentStatus,
                        listingResponseProperties = properties.copy(products = products.toMutableList()),
                    )
                }
                filterChannel.trySend(Unit)
            }
            .onStart { }
            .onCompletion { }
            .safeLaunchIn(viewModelScope)
    }

    /** The arguments the listing was opened with; the filter screen takes the category from them. */
    val listingArgs: ListingArguments
        get() = listingArguments

    /**
     * The listing's own title once a page has loaded (its category's name); null before that, so
     * the screen falls back to the title it was opened with.
     */
    val pageTitle: String?
        get() = _uiState.value.title.takeIf { it.isNotEmpty() }

    /** Loads the listing for a request that the filter or sorting screens built. */
    fun load(listingRequest: ListingRequest) {
        fetchListingProduct(listingRequest)
    }

    /** Loads the page after the last one loaded; nothing when that was the last page. */
    fun loadNextPage() {
        val state = _uiState.value
        val nextPage = state.nextPageNumber ?: return
        val listingRequest = state.listingResponseProperties?.listingRequest ?: return
        fetchListingProduct(listingRequest.copy(pageNumber = nextPage))
    }

    fun initListingRequest() {
        // Builds the request from the listing arguments, then loads the products
        flowOf(listingArguments)
            .map { requestBuilder.build(it) }
            .onEach { fetchListingProduct(it) }
            .safeLaunchIn(viewModelScope)
    }

    fun updateItemQuantity(product: WidgetProductContent, quantity: Int) {

        // Only update quantity once the cart preview has loaded
        if (cartPreviewUseCase.state.value !is Success) {
            return
        }

        // The mapped list only changes the item whose productId matches. All other items are kept
        // as they are.
        val currentItems = _uiState.value.productList
        val updatedItems = currentItems.map { item ->
            if (item.productId == product.productId) {
                // Update quantity in cart
                item.copy(quantityInCart = quantity)
            } else item
        }

        // Skip the update while the product list is empty
        if (_uiState.value.isProductListEmpty()) {
            return
        }

        // Only productList is changed, through withProducts.
        _uiState.value = _uiState.value.withProducts(updatedItems)
    }

    fun updateOrAddItemToCart(
        product: WidgetProductContent?,
        quantity: Int,
        widgetTitle: String,
        index: Int,
        isNew: Boolean
    ) {
        // A null product is ignored: neither the UI nor the cart is touched.
        if (product == null) {
            return
        }
        // The UI quantity is updated before the cart request. The failure handler does not restore
        // the previous quantity.
        updateItemQuantity(product, quantity)
        // Kept out: nothing reads quantityCalculation (the request below sends quantity itself), and
        // productutils.isShowcase, declared nowhere, has no meaning that its one use on a price can give it:
        // val quantityCalculation = if (product.unitPrice.isShowcase) {
        //     quantity - product.quantityInCart
        // } else {
        //     quantity
        // }
        // The pickup code is sent as the storeId, falling back to "" when it is null.
        cartPreviewUseCase.updateOrAddItemToCart(
            quantity = quantity,
            productId = product.productId,
            storePickUpPosCode = listingArguments.storePickUpPosCodeForQuickOrder ?: "",
            isUpdate = isNew
        )
            .onEachSuccess { }
            .onEachFailure { }
            .onStart { }
            .onCompletion { }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Single-select: the matching filter gets the given value and every other filter is set to
     * false. Calling it with selected = false clears all filters. Null properties or a null filter
     * list stay null.
     */
    fun updateFilterSelection(filterKey: String, selected: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                listingResponseProperties = currentState.listingResponseProperties?.let { properties ->
                    properties.copy(
                        filters = properties.filters?.map { filter ->
                            filter.copy(
                                // Only select the chosen button
                                selected = if (filter.filterKey == filterKey) selected else false
                            )
                        }?.toMutableList()
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Filters the products as fetched, not the list the UI state shows, so a filter changed or
         * cleared brings back the products an earlier one left out.
         */
        fun applySelectedFilters(
            viewModel: ListingViewModel,
            selectedFilterNames: Set<String>
        ) {
            val newFiltered = filterByNames(
                selectedFilterNames,
                viewModel.fetchedProducts
            )
            // An empty product list is left untouched.
            if (viewModel.fetchedProducts.isNotEmpty()) {
                viewModel._uiState.update {
                    it.withProducts(newFiltered)
                }
            }
        }
    }
}
