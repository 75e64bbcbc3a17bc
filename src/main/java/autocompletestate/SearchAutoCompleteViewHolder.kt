package autocompletestate

import app.search2.SearchAutoCompleteItemViewState
import com.telvonia.v2.databinding.ItemSearchAutoCompleteBinding
import com.telvonia.v2.search.ui.suggestion.autocomplete.SearchAutoCompleteAdapter
import recycler.BaseSearchState

/** An autocomplete row: a tap hands the row's suggestion name to the adapter's item listener. */
class SearchAutoCompleteViewHolder(val binding: ItemSearchAutoCompleteBinding, val adapter: SearchAutoCompleteAdapter) :
    BaseSearchState(binding.root) {

    var itemState: SearchAutoCompleteItemViewState? = null

    init {
        binding.root.setOnClickListener { itemState?.let { adapter.itemClickListener?.invoke(it.searchSuggestion) } }
    }
}
