package history

import binding.CardImageTextBinding
import com.telvonia.v2.search.ui.suggestion.searchhistory.SearchHistoryAdapter
import recycler.BaseSearchState

/**
 * A search history row: a tap hands its wrapper to the adapter's item listener, its image (the
 * delete icon) the item to the delete listener.
 */
class SearchHistoryViewHolder(val adapter: SearchHistoryAdapter, val binding: CardImageTextBinding) :
    BaseSearchState(binding.root) {

    var wrapper: SearchHistoryItemWrapper? = null

    init {
        binding.root.setOnClickListener { wrapper?.let { adapter.onItemClickListener?.invoke(it) } }
        binding.imageView.setOnClickListener { wrapper?.let { adapter.onDeleteItemClicked?.invoke(it.listItem) } }
    }
}
