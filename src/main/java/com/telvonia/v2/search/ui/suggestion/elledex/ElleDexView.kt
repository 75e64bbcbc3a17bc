/*
 * Custom layout hosting the outer suggestion RecyclerView. It attaches an ElleDexAdapter and a
 * spacing decoration at construction, then forwards listeners and submitted state to that adapter.
 */
package com.telvonia.v2.search.ui.suggestion.elledex

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewSearchPopulerSuggestionsBinding
import app.ui.grid.GridSpacingItemDecoration
import views.inflateCustomView
import suggestiondata.PopularSuggestionGroup
import suggestiondata.PopularSuggestionItem
import app.elledex.ElleDexState

class ElleDexView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {

    private val binding = inflateCustomView(ViewSearchPopulerSuggestionsBinding::inflate)

    private val elleDexAdapter by lazy {
        ElleDexAdapter(object : DiffUtil.ItemCallback<PopularSuggestionGroup>() {
            // Two groups count as the same row when any old item shares both text and image URL
            // with any new item. For example, old [A, B] and new [B, C] match on B, and
            // areContentsTheSame then compares the whole groups with equals. A group with no items
            // never matches, so it is removed and inserted rather than updated.
            override fun areItemsTheSame(oldItem: PopularSuggestionGroup, newItem: PopularSuggestionGroup) =
                oldItem.items.any { old -> newItem.items.any { new -> old.text == new.text && old.imageUrl == new.imageUrl } }

            override fun areContentsTheSame(oldItem: PopularSuggestionGroup, newItem: PopularSuggestionGroup) =
                oldItem == newItem
        })
    }

    init {
        binding.recyclerView.apply {
            adapter = elleDexAdapter
            addItemDecoration(GridSpacingItemDecoration(this.context.resources.getDimensionPixelSize(R.dimen.spacing_recycler_product_item)))
        }
    }

    /**
     * Only stores the listener on the adapter; nothing is rebound here.
     */
    fun setPopularSuggestionTermItemClickListener(listener: (PopularSuggestionItem) -> Unit) {
        elleDexAdapter.popularSuggestionTermItemClickListener = listener
    }

    fun setProductItemClickListener(listener: (String) -> Unit) {
        elleDexAdapter.productItemClickListener = listener
    }

    fun setViewState(elleDexViewState: ElleDexState) {
        // Only the groups list is read from the state, and DiffUtil diffs it against the
        // previously submitted list.
        elleDexAdapter.submitList(elleDexViewState.groups)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
