/*
 * Runs the search suggestion screen. It connects the search box, search history, popular
 * suggestions, previously viewed products, autocomplete and product suggestions to handlers that
 * forward each user action to SearchSuggestionViewModel. It then subscribes to nine view-model
 * flows, and the results come back to this fragment through ViewStateCollector instances. Actions
 * that clear a whole list first show a confirmation dialog and reach the view model only from its
 * positive button.
 */
package com.telvonia.v2.search.ui.suggestion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.FragmentSearchSuggestionBinding
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.common.utils.DeepLinkNavigator
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import suggestiondata.PopularSuggestionItem
import model.SearchHistoryItem
import bottomnav.BottomNavigationBarController
import app.search.SearchSuggestion
import dagger.hilt.android.AndroidEntryPoint
import app.core2.CoreHelper
import javax.inject.Inject
import app.search.suggestion.SearchBoxCallback
import app.search.suggestion.SearchQueryHandler
import app.search.suggestion.ViewStateCollector

@AndroidEntryPoint
class SearchSuggestionFragment :
    Hilt_SearchSuggestionFragment<FragmentSearchSuggestionBinding>(FragmentSearchSuggestionBinding::inflate) {

    /**
     * A fixed literal rather than a string resource, so the screen name is the same in every
     * locale.
     */
    override val screenName: String
        get() = "Arama Öneri Ekranı"

    /**
     * Hilt fills this in on attach, and reading it earlier throws
     * UninitializedPropertyAccessException like any unset lateinit property.
     */
    @Inject
    lateinit var commonUtils: DeepLinkNavigator

    /**
     * Returns commonUtils on every read, so it has the same lateinit rule and yields the same
     * injected instance.
     */
    val deepLinkNavigator: DeepLinkNavigator
        get() = commonUtils

    /**
     * Computed on each read, it is null while the fragment is detached or when the host activity
     * does not implement BottomNavigationBarController, so every caller must handle null.
     */
    val dataHolder: BottomNavigationBarController?
        get() = activity as? BottomNavigationBarController

    /**
     * viewModels() creates this lazily on first access and scopes it to this fragment, so it
     * outlives configuration changes but not the fragment itself.
     */
    val viewModel: SearchSuggestionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the text field as soon as the view exists, so the user can start typing at once.
        binding.searchBox.binding.searchText.requestFocus()
        // the second argument selects which action the shared handler runs
        binding.searchBox.apply {
            // The keyboard search action gets its own handler class, built from the fragment alone
            // with no selector.
            onTextSearchActionListener = SearchClickHandler(this@SearchSuggestionFragment)
            onTextChanged = SearchQueryHandler(this@SearchSuggestionFragment, 0)
            onSearchVoiceClicked = SearchBoxCallback(this@SearchSuggestionFragment, 0)
            onSearchBarcodeClicked = SearchBoxCallback(this@SearchSuggestionFragment, 1)
        }
        // Function references route each history action to the matching private method below,
        // which forwards it to the view model.
        binding.searchHistory.apply {
            clearSearchHistoryClickListener = ::showClearSearchHistoryDialog
            searchHistoryItemClickListener = ::onSearchHistoryItemClick
            setDeleteSearchHistoryItemClickListener(::onDeleteSearchHistoryItem)
        }
        binding.elleDex.apply {
            // Reuses the same SearchQueryHandler class as the text watcher and the other product
            // lists, told apart only by its selector.
            setProductItemClickListener(SearchQueryHandler(this@SearchSuggestionFragment, 1))
            setPopularSuggestionTermItemClickListener(::onPopularSuggestionItemClick)
        }
        binding.previouslyViewedProducts.apply {
            clearPreviouslyViewedProductsClickListener = ::showClearPreviouslyViewedProductsDialog
            onDeleteProductClicked = ::onDeletePreviouslyViewedProductItem
            onProductItemClicked = SearchQueryHandler(this@SearchSuggestionFragment, 3)
        }
        binding.searchAutoComplete.setItemClickListener(::onSearchAutoCompleteClick)
        binding.productSuggestions.apply {
            onProductItemClicked = SearchQueryHandler(this@SearchSuggestionFragment, 2)
        }
        // Kept out: it can't compile: the obfuscated com.bumptech.glide.e_2.h (the page and its scroll view) is no
        // member of any served library that its uses identify: e_2.h(binding.container, binding.nestedScrollView)
        // collect suspends until the flow completes, so each flow gets its own launch block; a
        // second collect inside the same block would wait behind the first and might never start.
        launchAndRepeatWithViewLifecycle {
            // Each of the nine flows gets its own ViewStateCollector, with selectors 0 through 8
            // telling them apart.
            viewModel.searchViewState.collect(ViewStateCollector(this@SearchSuggestionFragment, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.searchAutoCompleteViewState.collect(ViewStateCollector(this@SearchSuggestionFragment, 1))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.productSuggestionsViewState.collect(ViewStateCollector(this@SearchSuggestionFragment, 2))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.pageViewState.collect(ViewStateCollector(this@SearchSuggestionFragment, 3))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.searchHistory.collect(ViewStateCollector(this@SearchSuggestionFragment, 4))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.previouslyViewed.collect(ViewStateCollector(this@SearchSuggestionFragment, 5))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.elleDex.collect(ViewStateCollector(this@SearchSuggestionFragment, 6))
        }
        launchAndRepeatWithViewLifecycle {
            // elleDex is collected a second time with selector 7, so every emission of that flow
            // reaches two separate collectors.
            viewModel.elleDex.collect(ViewStateCollector(this@SearchSuggestionFragment, 7))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.navigationEvents.collect(ViewStateCollector(this@SearchSuggestionFragment, 8))
        }
    }

    /**
     * Prefers the item's deeplink. Only when it is null or empty does this fall back to the web
     * URL, and if both are empty the click does nothing. Example: deeplink "" with a non-empty
     * webUrl goes to fetchDeeplinkByWebUrl.
     */
    private fun onPopularSuggestionItemClick(popularSuggestionItem: PopularSuggestionItem) {
        val deepLink = popularSuggestionItem.deeplink

        if (deepLink.isNullOrEmpty()) {
            val webUrl = popularSuggestionItem.webUrl
            if (webUrl.isNullOrEmpty()) return
            // Passes the item along with its URL, so the view model can still use the item while
            // it resolves a deeplink for the URL.
            viewModel.fetchDeeplinkByWebUrl(popularSuggestionItem, webUrl)
        } else {
            // One view-model call both records the suggestion in search history and navigates to
            // it.
            viewModel.savePopularSuggestionSearchHistoryAndNavigateToDeeplink(popularSuggestionItem, deepLink)
        }
    }

    private fun onDeletePreviouslyViewedProductItem(productId: String) {
        viewModel.onDeletePreviouslyViewedProductItem(productId)
    }

    private fun onSearchAutoCompleteClick(searchAutocompleteItem: SearchSuggestion) {
        viewModel.onSuggestionItemClick(searchAutocompleteItem)
    }

    private fun onSearchHistoryItemClick(searchTerm: SearchHistoryItem) {
        viewModel.onSearchHistoryItemClick(searchTerm)
    }

    private fun onDeleteSearchHistoryItem(searchKey: SearchHistoryItem) {
        // text may be null, and orEmpty turns that into "", so the view model always receives a
        // non-null key.
        viewModel.onDeleteSearchHistoryItem(searchKey.text.orEmpty())
    }

    /**
     * Only the positive button calls deleteSearchHistory, so dismissing the dialog leaves the
     * history unchanged.
     */
    private fun showClearSearchHistoryDialog() {
        val title = getString(R.string.tw_search_suggestion_remove_search_history_dialog_title)
        val contentText =
            getString(R.string.tw_search_suggestion_remove_search_history_dialog_content)
        val positiveButtonText =
            getString(R.string.tw_search_suggestion_remove_search_history_dialog_action)
        // The tag is the dialog class's toString() string, so both confirmation dialogs in this
        // fragment register under the same tag in childFragmentManager.
        CoreHelper.newSelriViaDialog(
            contentText, positiveButtonText = positiveButtonText,
            listener = object : SelriViaDialogListener() {
                override fun onPositiveClick() {
                    viewModel.deleteSearchHistory()
                }
            }).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }

    /**
     * Follows the same pattern as the search-history dialog and reuses its content and action
     * strings, but its positive click clears the previously viewed products.
     */
    private fun showClearPreviouslyViewedProductsDialog() {
        val title =
            getString(R.string.tw_search_suggestion_remove_previously_viewed_products_dialog_title)
        val contentText =
            getString(R.string.tw_search_suggestion_remove_search_history_dialog_content)
        val positiveButtonText =
            getString(R.string.tw_search_suggestion_remove_search_history_dialog_action)
        CoreHelper.newSelriViaDialog(
            title, positiveButtonText = positiveButtonText,
            listener = object : SelriViaDialogListener() {
                override fun onPositiveClick() {
                    viewModel.deletePreviouslyViewedProducts()
                }
            }).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }
}
