/*
 * Binds facets into list rows that show each facet's name beside its value, with list storage and
 * diffing handled by DiffListAdapter through the item callback passed to the constructor.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.facets

import android.view.ViewGroup
import app.ui.base.DiffListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.telvonia.v2.R
import binding.ConstraintTwoTextPairBinding
import facetitems.FacetViewHolder
import views.inflateLayout

class ProductInfoFacetsAdapter(differ: DiffUtil.ItemCallback<Facet>) : DiffListAdapter(differ) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FacetViewHolder(viewGroup.inflateLayout(ConstraintTwoTextPairBinding::inflate))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder creates nothing but FacetViewHolder; any
        // other holder type would throw ClassCastException here.
        holder as FacetViewHolder
        val facet = getItem(position) as Facet
        holder.binding.apply {
            firstText.text = facet.name
            // The facet value is the format argument of the symbol_colon resource, so the resource
            // text decides where the value sits relative to the colon.
            secondText.text = secondText.context.getString(R.string.symbol_colon, facet.value)
        }
    }
}
