/*
 * Adapter for the outer suggestion list, where each row is one PopularSuggestionGroup. The group's
 * type ordinal is the view type: onCreateViewHolder maps ITEM_TYPE to a products layout and every
 * other type to an items layout. onBindViewHolder wraps the group in the matching view state and
 * hands it to the nested view. The two listener fields are set from outside and reach the nested
 * views only during binding.
 */
package com.telvonia.v2.search.ui.suggestion.elledex

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.DiffListAdapter
import binding.PopularSuggestionItemsBinding
import binding.PopularSuggestionProductsBinding
import com.telvonia.v2.search.domain.suggestion.elledex.model.PopularSuggestionType
import views.inflateLayout
import suggestiondata.PopularSuggestionGroup
import suggestiondata.PopularSuggestionItem
import app.elledex.PopularSuggestionHolder
import app.elledex.PopularSuggestionItemHolder
import app.suggestion.PopularSuggestionItemsViewState
import suggestionproducts.PopularSuggestionProductsViewState

class ElleDexAdapter(diffCallback: DiffUtil.ItemCallback<PopularSuggestionGroup>) :
    DiffListAdapter<PopularSuggestionGroup, RecyclerView.ViewHolder>(diffCallback) {

    var popularSuggestionTermItemClickListener: ((PopularSuggestionItem) -> Unit)? = null

    var productItemClickListener: ((String) -> Unit)? = null

    /**
     * The same enum's ordinal is compared in onCreateViewHolder, so both methods agree on which
     * layout a group gets.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val popularSuggestion = getItem(position)
        // A holder of any other class falls through the when and is left unbound.
        when (holder) {
            is PopularSuggestionItemHolder -> {
                val viewState = PopularSuggestionItemsViewState(popularSuggestion)
                holder.binding.items.apply {
                    // The listener value is copied at each bind, so a listener set after a row is
                    // bound reaches that row only when it binds again.
                    setItemClickListener(holder.elleDexView.popularSuggestionTermItemClickListener)
                    setViewState(viewState)
                }
            }

            is PopularSuggestionHolder -> {
                val viewState = PopularSuggestionProductsViewState(popularSuggestion)
                holder.binding.products.apply {
                    setViewState(viewState)
                    onProductItemClicked = holder.elleDexView.productItemClickListener
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only ITEM_TYPE gets the products binding; any other ordinal falls to the items
            // layout.
            PopularSuggestionType.ITEM_TYPE.ordinal -> inflateLayout(viewGroup, PopularSuggestionProductsBinding::inflate).run {
                PopularSuggestionHolder(this@ElleDexAdapter, this)
            }

            else -> inflateLayout(viewGroup, PopularSuggestionItemsBinding::inflate).run {
                PopularSuggestionItemHolder(this@ElleDexAdapter, this)
            }
        }
    }
}
