/*
 * Drives a search screen: typed text becomes suggestion requests, and their streamed states feed
 * the base view model's success, error and loading handlers. Search history is loaded into
 * searchResultItems and is saved or cleared through the same interactor. searchJob holds the
 * current suggestion request, so a new request or cancelSearch stops the previous one.
 * saveSearchHistory reads the list last loaded by getSearchHistory to skip duplicates.
 */
package com.velvevex.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import app.core.data.result.state.LoadResult
import result.SuccessResult
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.search.SearchSuggestionInteractor
import com.velvevex.repository.model.entities.search.SearchHistoryEntity
import com.velvevex.repository.model.entities.search2.suggestion.SearchSuggestionEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModel(
    val searchSuggestionInteractor: SearchSuggestionInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    private val searchSuggestionInteractorParams: SearchSuggestionInteractor.SuggestionParams,
    sharedValues: SharedValues,
    private val marketingManager: MarketingManager,
) : BaseViewModel<SearchSuggestionEntity>() {

    val searchResultItems = MutableLiveData<List<SearchHistoryEntity>>()
    val helpRequested = MutableLiveData<Boolean>()
    var searchJob: Job? = null

    override suspend fun checkHelpQuery() {
        // Help is flagged only when the constructor-supplied params hold exactly "?"; text passed
        // to requestTextSearch is not checked here.
        if (!searchSuggestionInteractorParams.searchTerm.isNullOrEmpty() && searchSuggestionInteractorParams.searchTerm == "?") {
            helpRequested.value = true
        }
    }

    fun requestTextSearch(searchTerm: String) {
        // Stopping the earlier request keeps slower, older results from overwriting suggestions
        // for newer text.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            fetchSuggestions(searchTerm)
        }
    }

    fun saveSearchHistory(searchText: String) {
        // If history was never loaded, the value is null and nothing is saved, though tracking
        // below still runs.
        searchResultItems.value?.let { searchHistoryItems ->
            if (!searchHistoryItems.map { it.searchText }
                    .contains(searchText)) {
                viewModelScope.launch {
                    searchSuggestionInteractor.saveSearchHistory(
                        SearchHistoryEntity(searchText,
                            storeInfoWrapper.selectedStoreType.type),
                        null
                    )
                    // Cancels this save coroutine's scope once the entry is stored
                    cancel()
                }
            }
        }

        // Tracking runs even for text already in history; only empty text is skipped.
        if (searchText.isNotEmpty()) {
            marketingManager.trackSearch(searchText = searchText)
        }
    }

    fun clearSearchHistory() {
        val deleteJob = viewModelScope.launch {
            searchSuggestionInteractor.clearSearchHistory()
        }
        viewModelScope.launch {
            // Waiting for the delete to finish means the reload reads the cleared history rather
            // than the old entries.
            deleteJob.join()
            getSearchHistory()
        }
    }

    suspend fun fetchSuggestions(text: String) {
        searchSuggestionInteractor.getSuggestions(
            SearchSuggestionInteractor.SuggestionParams(
                text
            )
        ).collect { state ->
            when (state) {
                is SuccessResult -> handleSuccess(state.data, state.message)
                is ErrorResult -> handleError(state.error)
                is LoadResult -> handleLoading(state)
            }
        }
    }

    fun cancelSearch() {
        searchJob?.cancel()
    }

    fun getSearchHistory() {
        viewModelScope.launch {
            val result = searchSuggestionInteractor.getSearchHistory()

            searchResultItems.value = result
        }
    }
}
