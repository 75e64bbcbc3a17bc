/*
 * View for one suggestion group: a title text and a RecyclerView of the group's items backed by
 * PopularSuggestionItemAdapter. The adapter and spacing decoration are attached once in init.
 * setItemClickListener and setViewState then forward the listener and the group's items to that
 * adapter.
 */
package com.telvonia.v2.search.ui.suggestion.elledex.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewSearchPopularSuggestionItemBinding
import app.ui.grid.GridSpacingItemDecoration
import views.inflateCustomView
import suggestiondata.PopularSuggestionItem
import app.suggestion.PopularSuggestionItemsViewState

class PopularSuggestionItemsView(context: Context, attr: AttributeSet?) : LinearLayoutCompat(context, attr, 0) {

    private val binding = inflateCustomView(ViewSearchPopularSuggestionItemBinding::inflate)

    private val popularSuggestionItemAdapter by lazy {
        PopularSuggestionItemAdapter(object : DiffUtil.ItemCallback<PopularSuggestionItem>() {
            // Items are matched by text and image URL together. An item whose text changes is
            // therefore a removal plus an insertion, and matched items rebind only when equals
            // reports a difference.
            override fun areItemsTheSame(oldItem: PopularSuggestionItem, newItem: PopularSuggestionItem) =
                oldItem.text == newItem.text && oldItem.imageUrl == newItem.imageUrl

            override fun areContentsTheSame(oldItem: PopularSuggestionItem, newItem: PopularSuggestionItem) =
                oldItem == newItem
        })
    }

    init {
        binding.recyclerView.apply {
            adapter = popularSuggestionItemAdapter
            addItemDecoration(GridSpacingItemDecoration(this.context.resources.getDimensionPixelSize(R.dimen.spacing_recycler_suggestion_popular_item)))
        }
    }

    /**
     * Accepts null, which clears the listener so item clicks do nothing.
     */
    fun setItemClickListener(itemClickListener: ((PopularSuggestionItem) -> Unit)?) {
        popularSuggestionItemAdapter.itemClickListener = itemClickListener
    }

    fun setViewState(popularSuggestionItemsViewState: PopularSuggestionItemsViewState) {
        binding.textView.apply {
            val popularSuggestion = popularSuggestionItemsViewState.popularSuggestion

            text = popularSuggestion.title

            // The title hides when the group has no items, not when the title is empty, so a group
            // with items and a blank title still shows the text view.
            visibility = if (popularSuggestion.items.isEmpty()) View.GONE else View.VISIBLE
        }

        popularSuggestionItemAdapter.submitList(popularSuggestionItemsViewState.popularSuggestion.items)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
