/*
 * Shows a product's facets as a list with dividers inside a LinearLayout. The layout is inflated
 * at construction. Each setViewState call attaches the one lazily built adapter to the
 * RecyclerView, adds a divider and submits the state's facets, which the adapter diffs against the
 * list it already holds.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.facets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductInfoAdditionalAttributesBinding
import dividers.addDivider
import facetitems.ProductFacetsState
import kotlin.LazyThreadSafetyMode
import viewutils.getThemeDrawable
import views.inflateCustomView

class ProductInfoFacetsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    companion object {
        const val ZERO = 0
    }
    val binding: ViewProductInfoAdditionalAttributesBinding =
        inflateCustomView(ViewProductInfoAdditionalAttributesBinding::inflate)
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this adapter must first be read from a single
     * thread.
     */
    private val additionalAttributeAdapter: ProductInfoFacetsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductInfoFacetsAdapter(FacetDiffCallback())
    }

    fun setViewState(productInfoFacetsViewState: ProductFacetsState) {
        with(binding){
            recyclerView.adapter = additionalAttributeAdapter
            // The second argument is half of dimen16: 32 px gives 16, and integer division drops
            // the remainder, so 33 px also gives 16.
            recyclerView.addDivider(
                getThemeDrawable(R.attr.dividerHorizontal, recyclerView.context),
                recyclerView.context.resources.getDimensionPixelSize(R.dimen.dimen16) / 2,
                false
            )
            additionalAttributeAdapter.submitList(productInfoFacetsViewState.facets)
        }


    }
}
