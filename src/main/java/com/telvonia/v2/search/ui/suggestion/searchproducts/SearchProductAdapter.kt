package com.telvonia.v2.search.ui.suggestion.searchproducts

import android.view.ViewGroup
import app.ui.base.DiffListAdapter
import binding.SearchProductItemBinding
import functions.Callback
import recycler.DiffCallback
import app.search.suggestion2.SearchProductItemViewState
import suggestion.SearchProductViewHolder
import views.ViewUtils
import app.home.widget.WidgetProductContent

class SearchProductAdapter(callback: DiffCallback<WidgetProductContent>) :
    DiffListAdapter<WidgetProductContent, SearchProductViewHolder>(callback) {

    var deleteProductIconVisible: Boolean = false
    var itemClickListener: Callback? = null
    var deleteProductClickListener: Callback? = null

    override fun onBindViewHolder(holder: SearchProductViewHolder, position: Int) {
        val product = getItem(position)

        // Icon visibility is read from the adapter at bind time, so a flag change shows only on
        // rows bound afterwards.
        val searchProductItemViewState = SearchProductItemViewState(
            product = product,
            deleteIconVisible = holder.parent.deleteProductIconVisible
        )
        holder.binding.searchProductItemView.apply {
            setViewState(searchProductItemViewState)
            onProductCardClicked = holder.parent.itemClickListener
            onDeleteProductClicked = holder.parent.deleteProductClickListener
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchProductViewHolder {
        val binding = ViewUtils.inflateLayout(viewGroup, SearchProductItemBinding::inflate)
        // The holder keeps this adapter as parent, which onBindViewHolder reads for the flag and
        // listeners.
        return SearchProductViewHolder(this, binding)
    }
}
