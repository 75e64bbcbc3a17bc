/*
 * Runs the search screen: edits in edtSearch go to the view model, and this fragment draws the
 * LiveData it sends back (history, suggestions, view state) into one RecyclerView and a not-found
 * panel. On each keystroke the text watcher either asks for suggestions or falls back to saved
 * history. searchEnabled, set by the suggestions observer, decides whether the keyboard search
 * action does anything. Adapter taps are dispatched by item type to saveSearchHistory followed by
 * a search or product request.
 */
package com.velvevex.search.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.modules.common.util.ext.forSingleValueEvent
import app.modules.common.util.ext.observe
import app.modules.common.util.ext.productRequest
import app.modules.common.util.ext.searchRequest
import app.modules.core.ui.BaseFragment
import app.checkout.state.ViewState
import app.modules.search.R
import app.modules.search.databinding.FragmentSearchBinding
import com.velvevex.repository.model.entities.search2.suggestion.Brand
import com.velvevex.repository.model.entities.search2.suggestion.Category
import com.velvevex.repository.model.entities.search2.suggestion.Product
import com.velvevex.repository.model.entities.search2.suggestion.Result
import com.velvevex.repository.model.entities.search2.suggestion.SearchHistory
import com.velvevex.repository.model.enums.SearchItemType
import com.velvevex.repository.model.enums.SearchTriggerType
import com.velvevex.search.ui.adapter.SearchAdapter
import javax.inject.Inject

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    private val viewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * The text watcher compares with >, so a query needs at least two non-blank characters before
     * suggestions are requested; the view-state observer uses <=, so it hides the spinner for zero
     * or one character.
     */
    private val minSearchLength = 1
    /**
     * Set to false when a suggestion response has no results, which makes the keyboard search
     * action a no-op; the next non-empty response sets it back to true.
     */
    private var searchEnabled = true

    @Inject
    lateinit var searchAdapter: SearchAdapter

    override fun getLayoutId() = R.layout.fragment_search

    override fun observeDataChanges() {
        observe(viewModel.responseMessage) { handleMessage(it) }
        observe(viewModel.actionResult) { handleActionResult(it) }
        // The whole history list is wrapped in a single Result with the header and the
        // SEARCH_HISTORY type, so the adapter shows it as one section; an empty list detaches the
        // adapter instead.
        observe(viewModel.searchResultItems) { searchHistoryData ->
            binding.rlNotFound.visibility = View.GONE
            if (searchHistoryData.isNotEmpty()) {
                val header = resources.getString(R.string.latest_searches)
                searchAdapter.setCollection(
                    listOf(
                        Result(
                            null,
                            null,
                            null,
                            header,
                            null,
                            searchHistoryData.map { entity -> SearchHistory(entity.searchText.toString()) },
                            SearchItemType.SEARCH_HISTORY.type
                        )
                    )
                )
                binding.recyclerSearchResult.adapter = searchAdapter

                // Posted so the scroll runs after the RecyclerView has handled the new collection.
                binding.recyclerSearchResult.post { binding.recyclerSearchResult.scrollToPosition(0) }
            } else {
                binding.recyclerSearchResult.adapter = null
            }
        }
        observe(viewModel.searchSuggestions) {
            // Example: typing "abc" with no matches shows "'abc' " followed by the not-found
            // string, and blocks the search action until results come back.
            if (it.results.isNullOrEmpty()) {
                searchEnabled = false
                binding.recyclerSearchResult.adapter = null
                binding.tvNotFound.text =
                    "'%s' ${resources.getString(R.string.not_found_suggestion_result)}".format(binding.edtSearch.text)
                binding.rlNotFound.visibility = View.VISIBLE
            } else {
                searchEnabled = true
                // If the field was cleared while the request was in flight, the results are
                // dropped, though searchEnabled is already true again.
                if (binding.edtSearch.text.length < minSearchLength) return@observe

                searchAdapter.setSearchText(binding.edtSearch.text.toString())
                // results is non-null here because the isNullOrEmpty check above failed.
                searchAdapter.setCollection(it.results!!)
                binding.recyclerSearchResult.adapter = searchAdapter
                binding.recyclerSearchResult.post { binding.recyclerSearchResult.scrollToPosition(0) }

            }
        }
        // When this value arrives, the current query is discarded and the history list is shown
        // again.
        observe(viewModel.storeInfoWrapper.storeInfoData.forSingleValueEvent()) {
            binding.edtSearch.text.clear()
            viewModel.loadSearchHistory()
        }
        observe(viewModel.viewState) {
            // States other than IdleState and Error leave the progress bar as it is.
            if (binding.edtSearch.text.length <= minSearchLength) {
                binding.progressBar.visibility = View.GONE

            } else when (it) {
                is ViewState.IdleState -> {
                    binding.progressBar.visibility = View.GONE
                }
                is ViewState.Error -> {
                    binding.progressBar.visibility = View.GONE

                    // An error also hides the not-found panel, so it does not stay up next to the
                    // error.
                    if (binding.rlNotFound.visibility == View.VISIBLE) {
                        binding.rlNotFound.visibility = View.GONE
                    }
                }
            }
        }

        observe(viewModel.helpRequested) { showSoftKeyboard() }
    }

    /**
     * Passes the untrimmed text, unlike the text watcher, which trims before requesting.
     */
    override fun onRetry() {
        viewModel.requestTextSearch(binding.edtSearch.text.toString())
    }

    private fun showSoftKeyboard() {
        // Focus is requested first so the soft input is shown for the field.
        binding.edtSearch.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.edtSearch, InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onDestroyView() {
        // searchAdapter is a fragment field and outlives the view, so the RecyclerView's reference
        // to it is dropped before the base class tears the view down.
        binding.recyclerSearchResult.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerSearchResult.adapter = searchAdapter

        binding.btnVoiceSearch.setOnClickListener(clickListener)
        binding.btnCamera.setOnClickListener(clickListener)
        binding.btnBarcode.setOnClickListener(clickListener)
        binding.edtSearch.onFocusChangeListener = focusListener
        binding.edtSearch.setOnEditorActionListener(editorActionListener)
        binding.edtSearch.addTextChangedListener(textWatcher)
        binding.buttonBack.setOnClickListener(clickListener)
        binding.imageViewClearEditText.setOnClickListener(clickListener)

        viewModel.loadSearchHistory()
        // Every branch except Boolean saves a label to history before leaving the screen; Product
        // opens the product by its value rather than running a search, and Boolean true clears the
        // history.
        searchAdapter.setCategoryClickListener {
            when (it) {
                is String -> {
                    viewModel.saveSearchHistory(it)
                    this.searchRequest(
                        searchTerm = it,
                        triggerType = SearchTriggerType.RELATED_WORD_SUGGESTION.type
                    )
                }
                is SearchHistory -> {
                    viewModel.saveSearchHistory(it.searchText)
                    this.searchRequest(
                        searchTerm = it.searchText,
                        triggerType = SearchTriggerType.SEARCH_HISTORY.type
                    )
                }
                is Category -> {
                    viewModel.saveSearchHistory(it.name)
                    this.searchRequest(
                        categoryId = it.id,
                        triggerType = SearchTriggerType.CATEGORY_SUGGESTION.type
                    )
                }
                is Brand -> {
                    viewModel.saveSearchHistory(it.name)
                    this.searchRequest(
                        brandName = it.name,
                        triggerType = SearchTriggerType.BRAND_SUGGESTION.type
                    )
                }
                is Product -> {
                    viewModel.saveSearchHistory(it.name)
                    this.productRequest(productId = it.value)
                }
                is Boolean -> {
                    if (it)
                        viewModel.clearSearchHistory()
                }
            }
        }
        showSoftKeyboard()
    }

    /**
     * Views are matched by identity; the clear icon's branch only refocuses the field and reopens
     * the keyboard.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.btnBarcode -> findNavController().navigate(R.id.action_searchFragment_to_searchBarcodeFragment)
            binding.btnVoiceSearch -> findNavController().navigate(R.id.action_searchFragment_to_searchVoiceFragment)
            binding.imageViewClearEditText -> showSoftKeyboard()
            binding.buttonBack -> activity?.onBackPressed()

        }
    }

    private val focusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            when (v) {
                binding.edtSearch -> {
                    if (hasFocus) {
                        // History is reloaded only when the field gains focus while empty, so an
                        // existing query keeps its suggestions.
                        if (binding.edtSearch.text.isNullOrEmpty()) {
                            viewModel.loadSearchHistory()
                        }
                    }
                }
            }

        }

    private val editorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, _ ->
            when (v) {
                binding.edtSearch -> {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            if (searchEnabled) {
                                // The trimmed text is both searched and saved, in that order.
                                val searchText = binding.edtSearch.text.toString().trim()
                                this.searchRequest(
                                    searchTerm = searchText,
                                    triggerType = SearchTriggerType.SEARCH_BUTTON.type
                                )
                                viewModel.saveSearchHistory(searchText)
                            }
                        }
                    }
                }
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }

    private val textWatcher = object : TextWatcher {
        // Keeps the query on a single line by turning line breaks into spaces
        override fun afterTextChanged(editable: Editable?) {
            if (editable.toString().contains("\n")) {
                val spannable = SpannableStringBuilder(editable.toString().replace("\n", " "))
                // The in-place replace fires the watcher again; on that pass no newline remains,
                // so the rewrite happens only once.
                editable?.replace(0, editable.length, spannable)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Every edit first cancels the pending search, so only the latest text is requested.
            viewModel.cancelSearch()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: "ab" is requested; "a" or " a " trims to length 1 and shows history. Text
            // still holding a pasted newline also takes the history branch, and afterTextChanged's
            // rewrite then triggers this method again with spaces.
            if (s.trim().length > minSearchLength && !s.toString().contains("\n")) {
                // Old suggestions are cleared while the new request is pending; the suggestions
                // observer reattaches the adapter.
                binding.recyclerSearchResult.adapter = null
                viewModel.requestTextSearch(s.toString().trim())
            } else {
                searchAdapter.setSearchText("")
                binding.progressBar.visibility = View.GONE
                binding.rlNotFound.visibility = View.GONE
                viewModel.loadSearchHistory()
            }
        }
    }
}
