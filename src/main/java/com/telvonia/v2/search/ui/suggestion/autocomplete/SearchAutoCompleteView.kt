package com.telvonia.v2.search.ui.suggestion.autocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.search2.SearchAutoCompleteViewState
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewSearchAutoCompleteBinding
import decoration.addDivider
import viewutils.ViewUtils

class SearchAutoCompleteView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    /**
     * Declared before init, so the binding is already inflated when init configures the
     * RecyclerView.
     */
    val binding: ViewSearchAutoCompleteBinding =
        ViewUtils.inflateCustomView(this, ViewSearchAutoCompleteBinding::inflate)

    private val searchAutoCompleteAdapter: SearchAutoCompleteAdapter by lazy {
        SearchAutoCompleteAdapter(SearchSuggestionDiffCallback())
    }

    fun setItemClickListener(clickListener: (String) -> Unit) {
        searchAutoCompleteAdapter.itemClickListener = clickListener
    }

    init {
        with(binding.recyclerView) {
            adapter = searchAutoCompleteAdapter
            addDivider(
                ViewUtils.attrColor(com.google.android.material.R.attr.colorOnSurface, this.context),
                this.context.resources.getDimensionPixelSize(R.dimen.divider_spacing),
                true
            )
        }
    }

    /**
     * A null state is ignored, and the previous list and header stay as they are.
     */
    fun setViewState(searchAutoCompleteViewState: SearchAutoCompleteViewState?) {
        searchAutoCompleteViewState?.let {
            binding.textView.visibility = if (it.itemList.isNotEmpty()) View.VISIBLE else View.GONE
            searchAutoCompleteAdapter.run {
                // query must be set before any bind reads the lateinit property.
                // notifyDataSetChanged then re-highlights the current rows, which DiffUtil would
                // skip when the items are unchanged.
                query = it.searchKeyword
                notifyDataSetChanged()
                submitList(it.itemList)
            }
        }
    }
}
