/*
 * Backs the search suggestion screen. Terms sent into searchTermStream pass a 750 ms debounce and
 * fetch suggestions, and each successful result fills the autocomplete, product and page states
 * together. At start it loads the previously viewed products for the selected store type, combines
 * the ElleDex groups with server data for those product ids, and collects the ten latest history
 * entries. Click handlers save terms, post tracking events, and send CloseKeyboard followed by one
 * navigation action through a buffered channel that the screen collects.
 */
package com.telvonia.v2.search.ui.suggestion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search2.SearchAutoCompleteViewState
import com.velvevex.repository.data.onEachResource
import com.telvonia.androidcore.coroutines.safeLaunch
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.PreviouslyViewedProductsByIdsRequest
import com.telvonia.v2.search.domain.suggestion.elledex.PopularSearchSuggestionsUseCase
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
import app.elledex.ElleDexState
import previouslyviewed.PreviouslyViewedProductsViewState
import product.suggestion.ProductSuggestionsViewState
import app.checkout.state.InitialStatus
import app.checkout.state.Success
import app.home.widget.WidgetProductContent
import app.search.SearchSuggestion
import app.search.suggestion.CloseKeyboard
import app.search.suggestion.NavigateToDeeplink
import app.search.suggestion.NavigateToListingPage
import app.search.suggestion.SearchSuggestionPageViewState
import app.search.suggestion.SearchSuggestionSearchViewState
import app.search.suggestion.SearchSuggestionAction
import searchhistory.SearchHistoryState
import searchtype.SearchResultsType
import searchusecase.SearchUseCase
import app.search.suggestion.NavigateToProductDetail
import suggestion.SearchSuggestionResult
import suggestiondata.PopularSuggestionItem
import model.SearchHistoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import suggestiondata.PopularSuggestionGroup
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity
import com.velvevex.repository.data.deeplink.repository.DeeplinkRepository
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.common.marketing.ProductClickEvent
import com.velvevex.common.marketing.wawlabs.SendWawlabsDataEventsUseCase
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkRequest
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkResponse

class SearchSuggestionViewModel(
    private val repositoryHolder: SearchUseCase,
    val searchTermHelper: SearchUseCase,
    private val searchSuggestionInteractor: PopularSearchSuggestionsUseCase,
    private val getStoreSelection: SearchUseCase,
    val wawLabsTracker: SendWawlabsDataEventsUseCase,
    val facebookTracker: MarketingManager,
    private val deeplinkRepository: DeeplinkRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The typed term's rules (when to search, which page shows), as the search box's handler reads them. */
    val searchTerms: SearchUseCase
        get() = searchTermHelper
    /**
     * Holds the combine collector started by fetchElleDex, so that a later product list can cancel
     * the earlier collector before a new one starts.
     */
    private var searchJob: Job? = null

    private val _searchSuggestion = MutableStateFlow<Any?>(null)
    val searchSuggestion: StateFlow<Any?> = _searchSuggestion.asStateFlow()

    /**
     * Written only by the debounced pipeline in init, so it holds the last term that stayed
     * unchanged for 750 ms, not every keystroke.
     */
    private val _searchQuery = MutableStateFlow(SearchSuggestionSearchViewState(""))
    val searchQuery: StateFlow<SearchSuggestionSearchViewState> = _searchQuery.asStateFlow()

    /** The search box's text, as the box's handler stores it. */
    val searchViewState = MutableStateFlow(SearchSuggestionSearchViewState(""))

    /**
     * Written only by showSearchSuggestions; it starts with an empty list and an empty keyword.
     */
    val searchAutoCompleteViewState = MutableStateFlow(SearchAutoCompleteViewState(emptyList(), ""))

    val productSuggestionsViewState: MutableStateFlow<ProductSuggestionsViewState> =
        MutableStateFlow(ProductSuggestionsViewState(emptyList()))

    /** Which page shows: the suggestions page, or the typed term's results. */
    val pageViewState = MutableStateFlow<SearchSuggestionPageViewState?>(null)

    /**
     * Replaced whole on each value from the history source that fetchSearchHistory collects.
     */
    private val _searchHistory: MutableStateFlow<SearchHistoryState> =
        MutableStateFlow(SearchHistoryState(emptyList()))
    val searchHistory: StateFlow<SearchHistoryState> = _searchHistory.asStateFlow()

    private val _elleDex: MutableStateFlow<ElleDexState> =
        MutableStateFlow(ElleDexState(emptyList()))
    val elleDex: StateFlow<ElleDexState> = _elleDex.asStateFlow()

    /**
     * Filled by fetchElleDex, and edited directly by the two delete methods, so a removal shows
     * before storage confirms it.
     */
    private val _previouslyViewed: MutableStateFlow<PreviouslyViewedProductsViewState> =
        MutableStateFlow(PreviouslyViewedProductsViewState(emptyList()))
    val previouslyViewed: StateFlow<PreviouslyViewedProductsViewState> = _previouslyViewed.asStateFlow()

    /**
     * This is a buffered channel. trySend keeps each event until a collector receives it, so
     * events sent back to back arrive in order.
     */
    val navigationChannel = Channel<SearchSuggestionAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to one collector only, and events sent while nothing collects
     * wait in the buffer for the next collector.
     */
    val navigationEvents = navigationChannel.receiveAsFlow()
    /**
     * A rendezvous channel: a send suspends until the debounce pipeline takes the term, and
     * trySend fails when no receiver is waiting.
     */
    val searchTermStream = Channel<String>()

    init {
        // Only a term followed by 750 ms with no newer term passes; typing "sh", "sho", "shoe"
        // quickly lets only "shoe" through. _searchQuery is set before the fetch, so searchTerm
        // follows the term even when the fetch gives no success. flatMapLatest drops the fetch for
        // an older term once a newer one arrives, so stale suggestions never overwrite newer ones.
        searchTermStream.receiveAsFlow()
            .debounce(750L)
            .onEach { term -> _searchQuery.value = SearchSuggestionSearchViewState(term) }
            .flatMapLatest { term -> searchTermHelper.fetchSearchSuggestions(term) }
            .onEachResource<SearchSuggestionResult>(onSuccess = ::showSearchSuggestions)
            .launchIn(viewModelScope)

        // The store type is read once, when the view model is created; later store changes do not
        // restart this source.
        val databaseStoreType = getStoreSelection.storeRepository.getSelectedStoreType().type
        val previouslyViewedProductsSource = getStoreSelection.fetchPreviouslyViewedProducts(databaseStoreType)
        // Each successful list starts fetchElleDex again with the ids joined by commas, for
        // example "12" and "34" become "12,34".
        previouslyViewedProductsSource
            .onEachResource<List<PreviouslyViewedProductEntity>>(onSuccess = { previouslyViewedProducts ->
                fetchElleDex(previouslyViewedProducts.joinToString(",") { it.productId })
            })
            .launchIn(viewModelScope)
        fetchSearchHistory()
    }

    /**
     * Saves the term searched, as the search box held it when search was pressed.
     */
    fun onSearchClickSaveToSuggestionTerm(term: String) {
        // The save runs on its own in viewModelScope, so callers go on to track and navigate
        // without waiting for it.
        viewModelScope.safeLaunch {
            repositoryHolder.saveSearchTerm(term)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchElleDex(products: String) {
        // Cancels the collector from the previous product list, so two collectors never write the
        // same states.
        searchJob?.cancel()
        val elleDexSource = searchSuggestionInteractor.fetchElleDex()
        // With no ids, a ready Success with an empty list stands in for the server call; combine
        // emits only after both sources have emitted, so this lets ElleDex appear when there are
        // no products.
        val previouslyViewedProductsByIdsSource = when (products.isEmpty()) {
            true -> flowOf(Success(emptyList<WidgetProductContent>(), null))
            false -> getStoreSelection.fetchPreviouslyViewedProductsByIds(
                PreviouslyViewedProductsByIdsRequest(
                    products,
                    getStoreSelection.storeRepository.getSelectedStoreId() ?: ""
                )
            )
        }

        // combine emits again whenever either source emits. Each part is written only when it is a
        // Success, so a loading or failing value keeps the part shown before.
        searchJob = combine(elleDexSource, previouslyViewedProductsByIdsSource) { elleDex, previouslyViewedProducts ->
            elleDex to previouslyViewedProducts
        }.onEach { (elleDex, previouslyViewedProducts) ->
            if (elleDex is Success) _elleDex.value = ElleDexState(elleDex.data as List<PopularSuggestionGroup>)
            // Only the stored products that the server still knows are shown; an empty answer
            // clears the list.
            if (previouslyViewedProducts is Success) {
                _previouslyViewed.value = PreviouslyViewedProductsViewState(previouslyViewedProducts.data as List<WidgetProductContent>)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the selected store type at call time and asks for at most 10 entries.
     */
    fun fetchSearchHistory() {
        val searchHistorySource = repositoryHolder.fetchSearchHistoryQueryWithLimit(
            storeType = repositoryHolder.storeRepository.getSelectedStoreType().type,
            limit = 10
        )

        searchHistorySource.onEach { history -> _searchHistory.value = SearchHistoryState(history) }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the debounced query, so right after typing it can still hold an older term.
     */
    val searchTerm: String
        get() = searchQuery.value.searchQuery

    /** The typed term's answer: its suggestions in the list, its products below, and the results page. */
    private fun showSearchSuggestions(result: SearchSuggestionResult) {
        // Uses result.query, the term that produced these suggestions, so the highlight matches
        // the rows shown.
        searchAutoCompleteViewState.value = SearchAutoCompleteViewState(result.suggestions, result.query)
        productSuggestionsViewState.value = ProductSuggestionsViewState(result.products)
        // Every successful suggestion result switches the page to the results type.
        pageViewState.value = SearchSuggestionPageViewState(InitialStatus, SearchResultsType)
    }

    fun emitSearchTerm(searchTerm: String) {
        // CloseKeyboard is sent first; the buffered channel delivers the two events in that order.
        navigationChannel.trySend(CloseKeyboard)
        navigationChannel.trySend(NavigateToListingPage(searchTerm))
    }

    /**
     * Product clicks always navigate. The search term goes along only when valid.
     */
    fun onProductClicked(productId: String) {
        // Validity is checked on the debounced term, not on the box's current text.
        val isValidSearchTerm = searchTermHelper.isValidTerm(term = searchTerm)

        // The term goes to the tracker only when it is valid and not empty; the click event is
        // posted in every case.
        if (isValidSearchTerm && searchTerm.isNotEmpty()) wawLabsTracker.sendSearchData(searchTerm)
        facebookTracker.post(ProductClickEvent(productId))
        navigationChannel.trySend(CloseKeyboard)
        // An invalid term is passed as null, so the detail page still opens.
        navigationChannel.trySend(NavigateToProductDetail(productId, if (isValidSearchTerm) searchTerm else null))
    }

    /** An autocomplete row: the term goes into the history and its link opens. */
    fun onSuggestionItemClick(searchSuggestion: SearchSuggestion) {
        // Both the name and the deeplink are saved, and navigation is sent without waiting for the
        // save.
        viewModelScope.safeLaunch {
            repositoryHolder.saveSearchTerm(searchSuggestion.name, searchSuggestion.deepLink)
        }
        navigationChannel.trySend(CloseKeyboard)
        navigationChannel.trySend(NavigateToDeeplink(searchSuggestion.deepLink))
    }

    /** A history row searches its term again. */
    fun onSearchHistoryItemClick(searchHistoryItem: SearchHistoryItem) {
        // A null or invalid text does nothing; a valid one only navigates, without saving it to
        // the history again.
        searchHistoryItem.text?.takeIf { searchTermHelper.isValidTerm(it) }?.let(::emitSearchTerm)
    }

    fun onDeleteSearchHistoryItem(searchKey: String) {
        // Only the repository changes here; the shown history changes when the history source
        // emits again.
        viewModelScope.safeLaunch { repositoryHolder.deleteSearchHistoryItem(searchKey) }
    }

    fun deleteSearchHistory() {
        viewModelScope.safeLaunch { repositoryHolder.deleteSearchHistory() }
    }

    fun onDeletePreviouslyViewedProductItem(productId: String) {
        // The item is removed from the shown list first, then from storage, so the list updates at
        // once.
        _previouslyViewed.update { state -> PreviouslyViewedProductsViewState(state.products.filter { it.productId != productId }) }
        viewModelScope.safeLaunch { getStoreSelection.deletePreviouslyViewedProduct(productId) }
    }

    fun deletePreviouslyViewedProducts() {
        // The shown list is emptied at once, before storage is cleared.
        _previouslyViewed.value = PreviouslyViewedProductsViewState(emptyList())
        viewModelScope.safeLaunch { getStoreSelection.deletePreviouslyViewedProducts() }
    }

    /** A top-search term with a deeplink: it goes into the history and its link opens. */
    fun savePopularSuggestionSearchHistoryAndNavigateToDeeplink(popularSuggestionItem: PopularSuggestionItem, deepLink: String) {
        // A null text is saved as an empty string.
        viewModelScope.safeLaunch {
            repositoryHolder.saveSearchTerm(popularSuggestionItem.text.orEmpty(), deepLink)
        }
        navigationChannel.trySend(CloseKeyboard)
        navigationChannel.trySend(NavigateToDeeplink(deepLink))
    }

    /** A top-search term with only a web address: the app's link for that address opens, when the server knows one. */
    fun fetchDeeplinkByWebUrl(popularSuggestionItem: PopularSuggestionItem, webUrl: String) {
        // The server's answer carries the app's link in actUrl, for the selected store.
        deeplinkRepository.fetchDeeplinkByWebUrl(DeeplinkRequest(webUrl, getStoreSelection.storeRepository.getSelectedStoreId().orEmpty())).onEachResource<DeeplinkResponse>(onSuccess = { response ->
            val deepLink = response.actUrl
            if (!deepLink.isNullOrEmpty()) savePopularSuggestionSearchHistoryAndNavigateToDeeplink(popularSuggestionItem, deepLink)
        }).launchIn(viewModelScope)
    }
}
