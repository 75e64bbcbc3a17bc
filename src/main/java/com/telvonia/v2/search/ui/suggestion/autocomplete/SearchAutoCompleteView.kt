/*
 * A vertical layout that shows a label above a divided list of autocomplete suggestions. It owns
 * the adapter, hands the click listener to it, and on each state sets the query, redraws every row
 * and then submits the new list. A null state changes nothing.
 */
package com.telvonia.v2.search.ui.suggestion.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.search2.SearchAutoCompleteViewState
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewSearchAutoCompleteBinding
import decoration.addDivider
import views.inflateCustomView
import recycler.DiffCallback
import app.search.SearchSuggestion
import com.google.android.material.color.MaterialColors

class SearchAutoCompleteView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    val binding: ViewSearchAutoCompleteBinding =
        inflateCustomView(ViewSearchAutoCompleteBinding::inflate)

    /**
     * Created on first use, which happens in init when the list view takes it as its adapter.
     */
    private val searchAutoCompleteAdapter: SearchAutoCompleteAdapter by lazy {
        SearchAutoCompleteAdapter(DiffCallback())
    }

    /**
     * Replaces any listener set before, on the adapter that the rows belong to.
     */
    fun setItemClickListener(clickListener: (SearchSuggestion) -> Unit) {
        searchAutoCompleteAdapter.itemClickListener = clickListener
    }

    init {
        with(binding.recyclerView) {
            adapter = searchAutoCompleteAdapter
            // The divider color is the theme's colorOnSurface, with 0 when the theme does not
            // define that attribute.
            addDivider(
                MaterialColors.getColor(this.context, com.google.android.material.R.attr.colorOnSurface, 0),
                this.context.resources.getDimensionPixelSize(R.dimen.divider_spacing),
                true
            )
        }
    }

    fun setViewState(searchAutoCompleteViewState: SearchAutoCompleteViewState?) {
        searchAutoCompleteViewState?.let {
            // The label is hidden when the list is empty and shown otherwise.
            binding.textView.visibility = if (it.itemList.isNotEmpty()) View.VISIBLE else View.GONE
            searchAutoCompleteAdapter.run {
                // The query is set before the rows are rebound, since binding reads it.
                // notifyDataSetChanged rebinds rows that the diff would treat as unchanged, so if
                // "sho" becomes "shoe" with the same suggestions, every row still gets the new
                // highlight.
                query = it.searchKeyword
                notifyDataSetChanged()
                submitList(it.itemList)
            }
        }
    }
}
