/*
 * Shows a grid of facet cards, each with a name and a value. The init block wires a
 * ProductDetailFacetsAdapter into the inflated recycler view once, and setViewState then hands
 * each new item list to that adapter.
 */
package com.telvonia.v2.pdp.ui.facets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailAdditionalAttributesBinding
import app.ui.grid.GridSpacingItemDecoration
import app.facets.FacetsViewState
import com.telvonia.v2.pdp.domain.model.Facet
import views.inflateCustomView
import recycler.DiffCallback

class FacetsView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attributes, defStyleAttr) {

    val binding: ViewProductDetailAdditionalAttributesBinding =
        inflateCustomView(this, ViewProductDetailAdditionalAttributesBinding::inflate)

    /**
     * The init block creates this on first use; the lazy has no locking, so only one thread may
     * touch it.
     */
    private val additionalAttributeAdapter: ProductDetailFacetsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductDetailFacetsAdapter(DiffCallback())
    }

    init {
        with(binding.recyclerView) {
            adapter = additionalAttributeAdapter
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
            // Spacing between grid cells is the base_spacing dimension, converted to whole pixels.
            addItemDecoration(GridSpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.base_spacing)))
        }
    }

    fun setViewState(facetsViewState: FacetsViewState<Facet>) {
        additionalAttributeAdapter.submitList(facetsViewState.items)
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
