package com.telvonia.v2.search.ui.suggestion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analyticsevents.ProductClickEvent
import app.search2.SearchAutoCompleteViewState
import com.google.crypto.tink.internal.p
import com.velvevex.common.marketing.wawlabs.WawLabsTracker
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachResult
import com.telvonia.androidcore.coroutines.safeLaunch
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.PreviouslyViewedProductsByIdsRequest
import com.telvonia.v2.search.domain.suggestion.elledex.ElleDexUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.payment2.PaymentUtils
import popularsuggestionstate.ElleDexViewState
import previouslyviewedstate.PreviouslyViewedViewState
import product.suggestion.ProductSuggestionsViewState
import app.checkout.state.Success
import searchhistory.TextHighlighter
import searchhistorystate.SearchHistoryViewState
import searchusecase.SearchUseCase
import suggestionstate.CloseKeyboard
import app.search.suggestion.NavigateToProductDetail
import suggestionstate.NavigateToSearchResult
import suggestionstate.SearchQueryViewState
import suggestionstate.SearchSuggestionEvent
import quatavik.RepositoryHolder

class SearchSuggestionViewModel(
    private val repositoryHolder: RepositoryHolder,
    val searchTermHelper: SearchUseCase,
    private val searchSuggestionInteractor: ElleDexUseCase,
    private val getStoreSelection: SearchUseCase,
    paymentUtils: PaymentUtils,
    private val textHighlighter: TextHighlighter,
    val wawLabsTracker: WawLabsTracker,
    val facebookTracker: p,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private var searchJob: Job? = null

    private val _searchSuggestion = MutableStateFlow<Any?>(null)
    val searchSuggestion: StateFlow<Any?> = _searchSuggestion.asStateFlow()

    private val _searchQuery = MutableStateFlow(SearchQueryViewState(""))
    val searchQuery: StateFlow<SearchQueryViewState> = _searchQuery.asStateFlow()

    private val _autoComplete = MutableStateFlow(SearchAutoCompleteViewState(emptyList(), ""))
    val autoComplete: StateFlow<SearchAutoCompleteViewState> = _autoComplete.asStateFlow()

    private val _productSuggestions: MutableStateFlow<ProductSuggestionsViewState> =
        MutableStateFlow(ProductSuggestionsViewState(emptyList()))
    val productSuggestions: StateFlow<ProductSuggestionsViewState> = _productSuggestions.asStateFlow()

    private val _searchHistory: MutableStateFlow<SearchHistoryViewState> =
        MutableStateFlow(SearchHistoryViewState(emptyList()))
    val searchHistory: StateFlow<SearchHistoryViewState> = _searchHistory.asStateFlow()

    private val _elleDex: MutableStateFlow<ElleDexViewState> =
        MutableStateFlow(ElleDexViewState(emptyList()))
    val elleDex: StateFlow<ElleDexViewState> = _elleDex.asStateFlow()

    private val _previouslyViewed: MutableStateFlow<PreviouslyViewedViewState> =
        MutableStateFlow(PreviouslyViewedViewState(emptyList()))
    val previouslyViewed: StateFlow<PreviouslyViewedViewState> = _previouslyViewed.asStateFlow()

    /**
     * This is a rendezvous channel with no buffer. trySend delivers only when a collector is
     * waiting in receive at that moment; otherwise the event is dropped.
     */
    val navigationChannel = Channel<SearchSuggestionEvent>()
    val navigationEvents = navigationChannel.receiveAsFlow()
    /**
     * A rendezvous channel, so a send suspends until the debounce collector below takes the value.
     */
    val searchTermStream = Channel<String>()

    init {
        // searchQuery changes only after 750 ms with no new term. For example, typing "ab" and
        // clicking within 750 ms still sees the previous query.
        searchTermStream.receiveAsFlow()
            .debounce(750L)
            .onEach { term -> _searchQuery.value = SearchQueryViewState(term) }
            .launchIn(viewModelScope)

        val databaseStoreType = getStoreSelection.storeRepository.getSelectedStore().type
        val previouslyViewedProductsSource = getStoreSelection.fetchPreviouslyViewedProducts(databaseStoreType)
        previouslyViewedProductsSource
            .onEachResource { previouslyViewedProducts ->
                _previouslyViewed.value = PreviouslyViewedViewState(previouslyViewedProducts)
                // Ids are joined with commas, for example "12,34". An empty history gives "",
                // which skips the by-ids request.
                fetchElleDex(previouslyViewedProducts.joinToString(",") { it.productId })
            }
            .launchIn(viewModelScope)
        fetchSearchHistory()
    }

    /**
     * searchTerm is read when the coroutine runs, not when this is called.
     */
    fun onSearchClickSaveToSuggestionTerm() {
        safeLaunch(viewModelScope) {
            repositoryHolder.saveSearchTerm(searchTerm)
        }
    }

    private fun fetchElleDex(products: String) {
        searchJob?.cancel()
        val elleDexSource = searchSuggestionInteractor.fetchElleDex()
        // combine emits only after every source has emitted once. The one-shot empty Success keeps
        // popular suggestions flowing when there are no ids.
        val previouslyViewedProductsByIdsSource = when (products.isEmpty()) {
            true -> flowOf(Success(emptyList(), null))
            false -> getStoreSelection.fetchPreviouslyViewedProductsByIds(
                PreviouslyViewedProductsByIdsRequest(
                    products,
                    getStoreSelection.storeRepository.getStoreCode() ?: ""
                )
            )
        }

        // Emits on each new value from either source, pairing it with the latest value from the
        // other.
        combine(elleDexSource, previouslyViewedProductsByIdsSource) { elleDex, previouslyViewedProducts ->
            elleDex to previouslyViewedProducts
        }.onEach { (elleDex, previouslyViewedProducts) ->
            _elleDex.value = ElleDexViewState(elleDex)
            // Only locally stored products whose ids come back from the by-ids request are kept.
            // An empty response clears the list.
            filterByProductIds(previouslyViewedProducts.map { it.productId })
        }.launchIn(viewModelScope)
    }

    private fun filterByProductIds(productIds: List<String>) {
        // update applies atomically to the current list and keeps its order.
        _previouslyViewed.update {
            val filteredProducts = it.previouslyViewedProducts
                .filter { entityProduct -> entityProduct.productId in productIds }
            PreviouslyViewedViewState(filteredProducts)
        }
    }

    fun fetchSearchHistory() {
        // Limited to the 10 latest entries for the selected store type.
        val searchHistorySource = repositoryHolder.fetchSearchHistoryQueryWithLimit(
            storeType = repositoryHolder.storeRepository.getSelectedStore().type,
            limit = 10
        )

        onEachResult({ history -> _searchHistory.value = SearchHistoryViewState(history) }, searchHistorySource)
            .launchIn(viewModelScope)
    }

    /**
     * Stays "" until the first debounced term arrives.
     */
    val searchTerm: String
        get() = searchQuery.value.searchQuery

    fun emitSearchTerm(searchTerm: String) {
        // CloseKeyboard is always sent before the navigation event.
        navigationChannel.trySend(CloseKeyboard)
        navigationChannel.trySend(NavigateToSearchResult(searchTerm))
    }

    /**
     * Product clicks always navigate. The search term goes along only when valid, and WawLabs also
     * needs it to be non-empty.
     */
    fun onProductClicked(productId: String) {
        val isValidSearchTerm = searchTermHelper.isValidTerm(term = searchTerm)

        if (isValidSearchTerm) {
            if (searchTerm.isNotEmpty()) {
                wawLabsTracker.sendSearchTerm(searchTerm)
            }
            facebookTracker.c.post(ProductClickEvent(productId))
            navigationChannel.trySend(CloseKeyboard)
            navigationChannel.trySend(NavigateToProductDetail(productId = productId, searchTerm = searchTerm))
        } else {
            facebookTracker.c.post(ProductClickEvent(productId))
            navigationChannel.trySend(CloseKeyboard)
            navigationChannel.trySend(NavigateToProductDetail(productId = productId, searchTerm = null))
        }
    }
}
