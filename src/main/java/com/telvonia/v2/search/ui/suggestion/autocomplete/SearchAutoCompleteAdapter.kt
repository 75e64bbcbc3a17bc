/*
 * Binds autocomplete suggestions to rows, highlighting the current query inside each suggestion's
 * name. query is lateinit, so it must be set before any row binds; the owning view sets it before
 * each list submission. Each holder gets its item state and a reference to this adapter.
 */
package com.telvonia.v2.search.ui.suggestion.autocomplete

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.search2.SearchAutoCompleteItemViewState
import autocompletestate.SearchAutoCompleteViewHolder
import com.telvonia.v2.databinding.ItemSearchAutoCompleteBinding
import app.search.SearchSuggestion
import views.inflateLayout

class SearchAutoCompleteAdapter(
    diffCallback: DiffUtil.ItemCallback<SearchSuggestion>
) : DiffListAdapter<SearchSuggestion, SearchAutoCompleteViewHolder>(diffCallback) {

    /**
     * Reading it before it is first set throws UninitializedPropertyAccessException.
     */
    lateinit var query: String

    var itemClickListener: ((SearchSuggestion) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchAutoCompleteViewHolder {
        return SearchAutoCompleteViewHolder(
            binding = inflateLayout(viewGroup, ItemSearchAutoCompleteBinding::inflate),
            adapter = this,
        )
    }

    override fun onBindViewHolder(holder: SearchAutoCompleteViewHolder, position: Int) {
        val item = getItem(position)
        // The item state is kept on the holder, so the holder can read the bound suggestion after
        // binding.
        val itemState = SearchAutoCompleteItemViewState(
            searchSuggestion = item,
            searchKeyword = query,
        )
        holder.itemState = itemState

        with(holder.binding) {
            // The query is trimmed before highlighting, so " shoe " highlights "shoe".
            titleText.text = itemState.queryHighlighter.highlight(item.name, query.trim())
            subtitleText.text = holder.itemState?.searchSuggestion?.suggestionTypeText
        }
    }
}
