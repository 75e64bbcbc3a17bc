/*
 * Hosts a RecyclerView of promotion cards backed by ProductDetailPromotionsAdapter, with grid
 * spacing between items. setViewState hands the state's items to the adapter, and taps go to the
 * listener given to setPromotionItemClickListener.
 */
package com.telvonia.v2.pdp.ui.promotions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailPromotionsBinding
import app.ui.grid.GridSpacingItemDecoration
import views.inflateCustomView
import recycler.DiffCallback
import product.state.ProductPromotionItem
import promotions.InfoViewState
import kotlin.LazyThreadSafetyMode

class ProductPromotionsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewProductDetailPromotionsBinding::inflate)

    /**
     * An unsynchronized lazy adapter, first created when init attaches it to the RecyclerView.
     */
    private val productDetailPromotionsAdapter: ProductDetailPromotionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductDetailPromotionsAdapter(DiffCallback())
    }

    init {
        binding.recyclerView.apply {
            adapter = productDetailPromotionsAdapter
            addItemDecoration(GridSpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.saved_cards_thumbnail_spacing)))
        }
    }

    /**
     * Replaces any earlier listener; rows that are already bound use it too, since the adapter
     * reads it on each tap.
     */
    fun setPromotionItemClickListener(listener: (ProductPromotionItem) -> Unit) {
        productDetailPromotionsAdapter.clickListener = listener
    }

    /**
     * A null state keeps the list that is currently shown.
     */
    fun setViewState(productPromotionsViewState: InfoViewState?) {
        productPromotionsViewState?.run {
            productDetailPromotionsAdapter.submitList(items)
        }
    }
}
