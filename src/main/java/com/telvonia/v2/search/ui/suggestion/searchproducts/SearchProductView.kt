/*
 * Hosts the search product grid. It attaches a SearchProductAdapter to the inflated RecyclerView
 * with grid spacing and exposes setters that pass click listeners and view state through to the
 * adapter. Listeners should be set before data arrives, because the adapter copies them onto rows
 * only when the rows are bound.
 */
package com.telvonia.v2.search.ui.suggestion.searchproducts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import binding.ViewSearchProductBinding
import com.telvonia.v2.R
import app.ui.grid.GridSpacingItemDecoration
import recycler.DiffCallback
import app.search.suggestion2.SearchProductViewState
import views.inflateCustomView

class SearchProductView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * The adapter is created without locking on first access, which happens in init when it is
     * attached to the RecyclerView.
     */
    private val searchProductAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchProductAdapter(DiffCallback())
    }

    init {
        val binding = inflateCustomView(ViewSearchProductBinding::inflate)
        binding.recyclerView.apply {
            adapter = searchProductAdapter
            // The spacing comes from a dimension resource converted to whole pixels.
            addItemDecoration(
                GridSpacingItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.category_item_decoration_spacing)
                )
            )
        }
    }

    fun setDeleteProductClickListener(listener: (String) -> Unit) {
        searchProductAdapter.deleteProductClickListener = listener
    }

    fun setItemClickListener(listener: (String) -> Unit) {
        searchProductAdapter.itemClickListener = listener
    }

    fun setViewState(searchProductViewState: SearchProductViewState) {
        searchProductAdapter.apply {
            // The flag is set before submitList so that rows bound from the new list read the
            // updated value.
            deleteProductIconVisible = searchProductViewState.isDeleteProductIconVisible
            submitList(searchProductViewState.products)
        }
    }

}
