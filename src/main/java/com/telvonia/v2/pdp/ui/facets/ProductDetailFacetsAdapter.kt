/*
 * Binds facets to two-text card holders: each holder wraps a LayoutCardTwoTextBinding, and binding
 * copies the facet's name into the first text and its value into the second.
 */
package com.telvonia.v2.pdp.ui.facets

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import com.telvonia.v2.pdp.domain.model.Facet
import com.telvonia.v2.databinding.LayoutCardTwoTextBinding
import app.facets.StateHolder
import views.inflateLayout
import recycler.DiffCallback

class ProductDetailFacetsAdapter(diffCallback: DiffCallback<Facet>) : DiffListAdapter<Facet, StateHolder>(diffCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StateHolder {
        return StateHolder(inflateLayout(viewGroup, LayoutCardTwoTextBinding::inflate))
    }

    override fun onBindViewHolder(holder: StateHolder, position: Int) {
        // getItem reads from the list last submitted by FacetsView.setViewState.
        val facet = getItem(position)

        holder.state.apply {
            firstText.text = facet.name
            secondText.text = facet.value
        }
    }
}
