/*
 * Shows the search history as a spaced list with a clear-all action and routes taps from the
 * adapter to this view's listener properties. The constructor gives the adapter an item-click
 * lambda that unwraps SearchHistoryItemWrapper values. It also attaches the adapter with a spacing
 * decoration and wires the clear text. Delete callbacks go straight onto the adapter through
 * setDeleteSearchHistoryItemClickListener instead of being stored here. setViewState hands the
 * state's items to submitList for diffing.
 */
package com.telvonia.v2.search.ui.suggestion.searchhistory

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import utils.setOnClickAction
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewSearchHistoryBinding
import app.ui.grid.GridSpacingItemDecoration
import recycler.DiffCallback
import history.SearchHistoryItemWrapper
import searchhistory.SearchHistoryState
import model.SearchHistoryItem
import views.inflateCustomView

class SearchHistoryView : ConstraintLayout {

    private val binding: ViewSearchHistoryBinding = inflateCustomView(ViewSearchHistoryBinding::inflate)

    /**
     * Created on first access, which happens in the constructor, so the adapter exists before any
     * listener is assigned.
     */
    private val searchHistoryAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(DiffCallback())
    }

    var searchHistoryItemClickListener: ((SearchHistoryItem) -> Unit)? = null

    var clearSearchHistoryClickListener: (() -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, DEFAULT_STYLE) {

        // The adapter reports Any; only wrapper values reach searchHistoryItemClickListener, and
        // other types are dropped.
        searchHistoryAdapter.onItemClickListener = { item ->
            if (item is SearchHistoryItemWrapper) {
                searchHistoryItemClickListener?.invoke(item.listItem)
            }
        }
        binding.recyclerView.run {
            // Spacing comes from a dimension resource converted to whole pixels.
            addItemDecoration(
                GridSpacingItemDecoration(
                    this.context.resources.getDimensionPixelSize(R.dimen.default_margin_2dp)
                )
            )
            adapter = searchHistoryAdapter
        }

        binding.textView.setOnClickAction {
            clearSearchHistoryClickListener?.invoke()
        }
    }

    /**
     * Replaces the adapter's delete callback directly; passing null clears it.
     */
    fun setDeleteSearchHistoryItemClickListener(listener: ((SearchHistoryItem) -> Unit)?) {
        searchHistoryAdapter.onDeleteItemClicked = listener
    }

    fun setViewState(searchHistoryViewState: SearchHistoryState) {
        searchHistoryAdapter.submitList(searchHistoryViewState.items)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
