/*
 * Binds suggested products into list rows. Each view holder is created with this adapter. Each
 * bind builds a SearchProductItemViewState from the item and the adapter's delete-icon flag, then
 * passes that state and the adapter's two click callbacks to the row view.
 */
package com.telvonia.v2.search.ui.suggestion.searchproducts

import android.view.ViewGroup
import app.ui.base.DiffListAdapter
import binding.SearchProductItemBinding
import recycler.DiffCallback
import app.search.suggestion2.SearchProductItemViewState
import app.search.suggestion2.SuggestionProductsSource
import views.inflateLayout
import app.home.widget.WidgetProductContent

class SearchProductAdapter(callback: DiffCallback<WidgetProductContent>) :
    DiffListAdapter<WidgetProductContent, SuggestionProductsSource>(callback) {

    /**
     * This flag is read at bind time, so changing it affects only rows bound afterwards.
     */
    var deleteProductIconVisible: Boolean = false
    var itemClickListener: ((String) -> Unit)? = null
    var deleteProductClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: SuggestionProductsSource, position: Int) {
        val product = getItem(position)

        val searchProductItemViewState = SearchProductItemViewState(
            product = product,
            isDeleteIconVisible = holder.parent.deleteProductIconVisible
        )
        holder.request.itemView.apply {
            setViewState(searchProductItemViewState)
            // The callbacks are copied onto the row when it is bound, so a listener set later
            // reaches only rows bound after it.
            onProductCardClicked = holder.parent.itemClickListener
            onDeleteProductClicked = holder.parent.deleteProductClickListener
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuggestionProductsSource {
        val binding = inflateLayout(viewGroup, SearchProductItemBinding::inflate)
        return SuggestionProductsSource(this, binding)
    }
}
