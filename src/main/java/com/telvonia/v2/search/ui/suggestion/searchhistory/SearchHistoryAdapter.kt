/*
 * Binds search history entries to card rows in a diffing list adapter. Each row holder receives
 * the adapter itself plus its inflated binding. The two callback properties are not read here and
 * are left for the holder or the owner to use. Each row gets the entry's text and a wrapper around
 * the entry.
 */
package com.telvonia.v2.search.ui.suggestion.searchhistory

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.CardImageTextBinding
import recycler.DiffCallback
import history.SearchHistoryItemWrapper
import history.SearchHistoryViewHolder
import model.SearchHistoryItem
import views.inflateLayout

class SearchHistoryAdapter(diffCallback: DiffCallback<SearchHistoryItem>) : DiffListAdapter<SearchHistoryItem, RecyclerView.ViewHolder>(diffCallback) {

    var onDeleteItemClicked: ((SearchHistoryItem) -> Unit)? = null

    var onItemClickListener: ((Any) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder returns this holder type for every view type; any other
        // holder would throw ClassCastException.
        holder as SearchHistoryViewHolder

        val searchHistory = getItem(position)
        holder.wrapper = SearchHistoryItemWrapper(searchHistory)

        holder.binding.textView.run {
            // A null text shows as an empty row rather than leaving a recycled row's old text.
            text = searchHistory.text ?: ""
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchHistoryViewHolder(
            this, viewGroup.inflateLayout(CardImageTextBinding::inflate)
        )
}
